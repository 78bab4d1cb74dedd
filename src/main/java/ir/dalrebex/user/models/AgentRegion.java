package ir.dalrebex.user.models;

import java.io.Serializable;

/**
 * A region an agent supports. Serializable because it travels inside AgentListResponse.
 */
public class AgentRegion implements Serializable {
    private String regionName;

    public String getRegionName() {
        return regionName;
    }
}
