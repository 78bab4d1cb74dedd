/*
 * AgentCallInfoDialog's request row calls one method, chosen by isRequested.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

public interface AgentCallInfoInterface {
    void removeRequest();

    void addRequest();
}
