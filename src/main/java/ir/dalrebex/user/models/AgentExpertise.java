package ir.dalrebex.user.models;

import java.io.Serializable;

/**
 * The area range, in square metres, an agent works in. Serializable because it travels inside
 * AgentListResponse. Either bound can be null.
 */
public class AgentExpertise implements Serializable {
    private Integer minArea;
    private Integer maxArea;

    public Integer getMinArea() {
        return minArea;
    }

    public Integer getMaxArea() {
        return maxArea;
    }
}
