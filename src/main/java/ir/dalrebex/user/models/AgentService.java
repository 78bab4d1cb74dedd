package ir.dalrebex.user.models;

import java.io.Serializable;

/**
 * How many files of one file type an agent has. percentage is not sent by the server: the agent
 * page computes it from the counts. Serializable because it travels inside AgentListResponse.
 */
public class AgentService implements Serializable {
    private Short fileType;
    private Integer count;
    private Long percentage;

    public Short getFileType() {
        return fileType;
    }

    public Integer getCount() {
        return count;
    }

    public Long getPercentage() {
        return percentage;
    }

    public void setPercentage(Long percentage) {
        this.percentage = percentage;
    }
}
