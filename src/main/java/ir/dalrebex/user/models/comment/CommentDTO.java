/*
 * Holds one comment as read back: its measure list, the agent's name and UUID, the commenting
 * user's name and a Long date. Every field is boxed or a reference, so the no-arg constructor
 * leaves all of them null until the setters run. The list is stored by reference, so edits through
 * getCommentMeasures change this object's data.
 */
package ir.dalrebex.user.models.comment;

import java.util.List;
import java.util.UUID;

public class CommentDTO {
    List<CommentMeasureModel> commentMeasures;
    String agentName;
    UUID agentUUID;
    String userName;
    /**
     * Boxed Long, so a comment without a date returns null rather than 0.
     */
    Long commentDate;

    public CommentDTO() {
    }

    /**
     * The name is listed before the UUID for the agent, and the user name comes after both.
     */
    public CommentDTO(List<CommentMeasureModel> commentMeasures, String agentName, UUID agentUUID, String userName, Long commentDate) {
        this.commentMeasures = commentMeasures;
        this.agentName = agentName;
        this.agentUUID = agentUUID;
        this.userName = userName;
        this.commentDate = commentDate;
    }

    /**
     * Returns the same list instance it holds, not a copy.
     */
    public List<CommentMeasureModel> getCommentMeasures() {
        return commentMeasures;
    }

    public void setCommentMeasures(List<CommentMeasureModel> commentMeasures) {
        this.commentMeasures = commentMeasures;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public UUID getAgentUUID() {
        return agentUUID;
    }

    public void setAgentUUID(UUID agentUUID) {
        this.agentUUID = agentUUID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(Long commentDate) {
        this.commentDate = commentDate;
    }
}
