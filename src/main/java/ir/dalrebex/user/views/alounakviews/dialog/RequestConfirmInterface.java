/*
 * Callback with one hook, confirmRequest, passed to RequestConfirmDialog's build together with the
 * agent.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

public interface RequestConfirmInterface {
    void confirmRequest();
}
