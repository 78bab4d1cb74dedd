/*
 * Shows the agents the user has hearted in a three-column grid. The grid and its adapter are set
 * up once after view injection. Every onResume starts a background fetch, and its result is handed
 * to the UI thread, replacing the adapter's list. A null or empty response shows the not-found
 * view, and a 503 error offers a retry that repeats the fetch.
 */
package ir.dalrebex.user.activities;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.adapters.AllAgentHorizontalListAdapter;
import ir.dalrebex.user.views.adapters.RtlGridLayoutManager;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_hearted_agents)
public class HeartedAgentsActivty extends AppCompatActivity {

    @ViewById(R.id.recyclerViewAgent)
    RecyclerView recyclerViewAgent;

    @Bean
    AllAgentHorizontalListAdapter agentListAdapter;

    @ViewById(R.id.viewNotFoundHeartedAgent)
    View vNotFound;

    @RestService
    AgentServiceInterface agentServiceInterface;

    @Bean
    Utils utils;

    @Bean
    NetworkErrorDialog networkErrorDialog;

    @Bean
    LoadingDialog loadingDialog;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @Bean
    TrackerHelper trackerHelper;

    @AfterViews
    void afterView() {
        agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        dalrebexToolbar.setToolbar(this, null, getString(R.string.actionbar_title_my_hearted_agents));
        // Three columns. The adapter is attached here once, and later only its data changes.
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(this, 3);
        recyclerViewAgent.setLayoutManager(layoutManager);
        recyclerViewAgent.setAdapter(agentListAdapter);
        trackerHelper.sendScreen("HEARTED_AGENT_");
        agentListAdapter.setAnalyticsCategory("FAVOURITES_AGENT");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingDialog.show();
        getHeartedAgents();
        loadingDialog.hide();
    }

    @Background
    void getHeartedAgents() {
        try {
            ResponseEntity<AgentListResponseList> agentResponseEntity = agentServiceInterface.getHeartedAgent(0, 0);

            // The new list replaces the shown one on the UI thread, once a response has arrived,
            // so repeated resumes do not duplicate agents.
            List<AgentListResponse> agents = new ArrayList<>();

            if (agentResponseEntity.getBody() != null && agentResponseEntity.getBody().getAgentListResponses() != null && agentResponseEntity.getBody().getAgentListResponses().size() != 0) {
                agents.addAll(agentResponseEntity.getBody().getAgentListResponses());
            } else {
                changeVisibility(View.VISIBLE);
            }
            setUI(agents);
        } catch (HttpClientErrorException httpClientErrorException) {
            // Only a 503 response opens the retry dialog. Other client errors are swallowed, and
            // the current list stays as it was.
            if (httpClientErrorException.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE)
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        getHeartedAgents();
                    }
                }, true);
        }
    }

    @UiThread
    void changeVisibility(int visibility) {
        vNotFound.setVisibility(visibility);
    }

    @UiThread
    void setUI(List<AgentListResponse> agents) {
        agentListAdapter.setAgentListResponseList(agents);
        agentListAdapter.notifyDataSetChanged();
    }
}
