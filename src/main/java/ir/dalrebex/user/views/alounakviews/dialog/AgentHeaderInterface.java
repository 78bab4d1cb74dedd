package ir.dalrebex.user.views.alounakviews.dialog;

/**
 * Callbacks of the agent screen's header (AgentActivityHeader.setHeaderContent): the heart icon
 * and the back icon. AgentActivity implements both.
 */
public interface AgentHeaderInterface {

    /**
     * The heart icon was tapped: heart or unheart the agent (or ask a guest to log in).
     */
    void heartunHeart();

    /**
     * The back icon was tapped: close the agent screen.
     */
    void finishActivity();
}
