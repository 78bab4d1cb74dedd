/*
 * Single-method callback; the implementer acts when tryAgain is called.
 */
package ir.dalrebex.user.views.alounakviews;

public interface NetworkErrorInterface {

    void tryAgain();
}
