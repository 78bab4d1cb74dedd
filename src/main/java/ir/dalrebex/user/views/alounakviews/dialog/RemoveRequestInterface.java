/*
 * Callback RemoveRequestDialog calls from its OK button, just before dismissing.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

public interface RemoveRequestInterface {
    void removeRequest();
}
