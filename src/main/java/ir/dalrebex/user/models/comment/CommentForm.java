/*
 * Pairs a list of comment measures with the UUID of the agent they concern, the data needed to
 * submit one comment.
 */
package ir.dalrebex.user.models.comment;

import java.util.List;
import java.util.UUID;

public class CommentForm {
    private List<CommentMeasureModel> commentMeasures;
    private UUID relatedAgentUuid;

    /**
     * Both fields start null here, so the setters must run before the form is read.
     */
    public CommentForm() {
    }

    /**
     * The list is kept as passed, so the caller and this form share one list.
     */
    public CommentForm(List<CommentMeasureModel> commentMeasures, UUID relatedAgentUuid) {
        this.commentMeasures = commentMeasures;
        this.relatedAgentUuid = relatedAgentUuid;
    }

    public List<CommentMeasureModel> getCommentMeasures() {
        return commentMeasures;
    }

    public void setCommentMeasures(List<CommentMeasureModel> commentMeasures) {
        this.commentMeasures = commentMeasures;
    }

    public UUID getRelatedAgentUuid() {
        return relatedAgentUuid;
    }

    public void setRelatedAgentUuid(UUID relatedAgentUuid) {
        this.relatedAgentUuid = relatedAgentUuid;
    }

}
