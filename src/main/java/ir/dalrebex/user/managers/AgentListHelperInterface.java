/*
 * Callback for the helper: getAgentList returns one page off the main thread, where null means
 * there is nothing to add, and setActivityView follows each non-empty page.
 */
package ir.dalrebex.user.managers;

import ir.dalrebex.user.models.network.AgentListResponse;

import java.util.List;
import java.util.UUID;

public interface AgentListHelperInterface {

    void setActivityView(List<UUID> regionIds);
    List<AgentListResponse> getAgentList(int _page, int pageSize, List<UUID> _regionIds);
}
