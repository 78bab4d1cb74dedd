package ir.dalrebex.user.models.comment;

import java.io.Serializable;

/**
 * One scored measure of a comment: code is the measure (1 to 4), score the stars given and title
 * its label. Serializable because it travels inside AgentListResponse (agentMeanScore).
 */
public class CommentMeasureModel implements Serializable {
    private Integer code;
    private Integer score;
    private String title;

    public CommentMeasureModel(Integer code, Integer score, String title) {
        this.code = code;
        this.score = score;
        this.title = title;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }
}
