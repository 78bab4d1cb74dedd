/*
 * Shows a horizontal, paged list of agents. setInitialInfo binds the views, layout and callback.
 * getAgentList then resets or extends the list, shows the matching progress indicator and starts
 * the fetch. asyncGetAgentList asks the callback for a page off the main thread. setAgentList
 * appends that page on the main thread and hides both indicators. setInitialInfo must run first,
 * because until then the views and the callback are null.
 */
package ir.dalrebex.user.managers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.views.adapters.AllAgentHorizontalListAdapter;

import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class AgentListHelper {

    /**
     * Its backing list holds every page fetched since the last page-0 request, kept in the order
     * the pages arrived.
     */
    @Bean
    AllAgentHorizontalListAdapter agentListAdapter;

    private RecyclerView agentFileList;
    private View vMain;
    private View vLinearLoading;
    private View vCircularLoading;

    private boolean loading = true;
    int pastVisibleItems, visibleItemCount, totalItemCount;

    /**
     * These keep the last requested page and region filter, and setAgentList reads regionIds to
     * tell a filtered search from an all-regions one.
     */
    int page = 0;
    List<UUID> regionIds;

    @RootContext
    Context context;

    private AgentListHelperInterface agentListHelperInterface;

    public void getAgentList(int _page, int pageSize, List<UUID> _regionIds) {

        page = _page;
        regionIds = _regionIds;

        vMain.setVisibility(View.VISIBLE);
        // Page 0 starts over: it clears the rows and shows the circular spinner. Any later page,
        // such as 2, keeps the rows and shows the linear bar, and the new rows are added after the
        // earlier ones.
        if (_page == 0) {
            vLinearLoading.setVisibility(View.GONE);
            vCircularLoading.setVisibility(View.VISIBLE);
            agentListAdapter.getAgentListResponseList().clear();
            agentListAdapter.notifyDataSetChanged();
        } else {
            vLinearLoading.setVisibility(View.VISIBLE);
            vCircularLoading.setVisibility(View.GONE);
        }

        // This returns at once, and the indicators stay visible until setAgentList runs on the
        // main thread.
        asyncGetAgentList(_page, pageSize, _regionIds);
    }

    @Background
    public void asyncGetAgentList(int _page, int pageSize, List<UUID> _regionIds) {

        List<AgentListResponse> agentListResponses = getAgentListHelperInterface().getAgentList(_page, pageSize,
                _regionIds);
        // A null result never reaches setAgentList, so whichever progress indicator was shown
        // stays visible.
        if (agentListResponses != null) {
            // Rows are appended in setAgentList, on the main thread, together with the refresh.
            setAgentList(agentListResponses);
        }
    }

    @UiThread
    public void setAgentList(List<AgentListResponse> agentListResponseList) {
        agentListAdapter.getAgentListResponseList().addAll(agentListResponseList);
        // An empty page still hides the indicators and refreshes the adapter, but it skips the
        // setActivityView callback.
        if (agentListResponseList.size() > 0) {
            String regionName;
            if (regionIds != null && regionIds.size() > 0) regionName = agentListResponseList.get(0).getName();
            else regionName = context.getString(R.string.search_result_all_regions);
            getAgentListHelperInterface().setActivityView(regionIds);
            loading = true;
        }
        vLinearLoading.setVisibility(View.GONE);
        vCircularLoading.setVisibility(View.GONE);
        agentListAdapter.notifyDataSetChanged();
    }

    public void setInitialInfo(View _vMain, AgentListHelperInterface onlineListInterface) {

        setvMain(_vMain);
        agentFileList = (RecyclerView) _vMain.findViewById(R.id.listAgents);
        vLinearLoading = _vMain.findViewById(R.id.progressLinearLoading);
        vCircularLoading = _vMain.findViewById(R.id.progressCircularLoading);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // A reversed horizontal layout places item 0 at the far end, which is the right edge in a
        // left-to-right layout.
        layoutManager.setReverseLayout(true);

        getAgentFileList().setLayoutManager(layoutManager);
        setAgentListHelperInterface(onlineListInterface);
        // The adapter is attached after the callback is stored, so a later fetch finds both in
        // place.
        agentFileList.setAdapter(agentListAdapter);
    }


    public RecyclerView getAgentFileList() {
        return agentFileList;
    }

    public void setAgentFileList(RecyclerView agentFileList) {
        this.agentFileList = agentFileList;
    }

    public View getvMain() {
        return vMain;
    }

    public void setvMain(View vMain) {
        this.vMain = vMain;
    }

    public AgentListHelperInterface getAgentListHelperInterface() {
        return agentListHelperInterface;
    }

    public void setAgentListHelperInterface(AgentListHelperInterface agentListHelperInterface) {
        this.agentListHelperInterface = agentListHelperInterface;
    }
}
