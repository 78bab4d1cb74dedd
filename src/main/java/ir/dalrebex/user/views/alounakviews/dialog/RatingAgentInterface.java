/*
 * Callback that both agent rating dialogs invoke after a rating is accepted.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

public interface RatingAgentInterface {
    void afterRating();
}
