package ir.dalrebex.user.models;

import ir.dalrebex.user.models.network.AgentListResponse;

import java.util.List;

/**
 * A page of agents, as returned by the hearted-agents and agent-search calls. The list is null
 * when the server sent none.
 */
public class AgentListResponseList {
    private List<AgentListResponse> agentListResponses;

    public List<AgentListResponse> getAgentListResponses() {
        return agentListResponses;
    }
}
