/*
 * Shows agent search results as a paged list. On view setup it reads the search request and a JSON
 * region list from the launching intent, then calls getResult(0), which sends the request off the
 * UI thread and hands the outcome to showAgents or to the not-found view on the UI thread.
 * Scrolling to the end of the list asks for the next page. The loading flag makes the scroll
 * listener issue at most one next-page request until showAgents runs again. The request object is
 * shared state: getResult writes its page number before each call, and the scroll listener and the
 * retry callback read it back to pick the next or the repeated page.
 */
package ir.dalrebex.user.activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.SearchServiceInterface;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexDrawer;
import ir.dalrebex.user.views.DalrebexSearchResultToolbar;
import ir.dalrebex.user.views.adapters.SearchResultAdapter;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NotFoundDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EActivity(R.layout.activity_search_result_v1)
public class SearchResultActivityV1 extends AppCompatActivity {
    @Bean
    NetworkErrorDialog networkErrorDialog;
    @Bean
    TrackerHelper trackerHelper;
    @ViewById(R.id.buttonSuggestionSearchResult)
    Button bSuggestion;
    /**
     * Gate for endless scrolling: the scroll listener clears it when it starts a next-page
     * request, and showAgents sets it again once results arrive.
     */
    private boolean loading = true;
    /**
     * Scratch values overwritten by the scroll listener on every downward scroll and read only
     * within that same call.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;
    @Bean
    NotFoundDialog notFoundDialog;
    @Bean
    Utils utils;
    @ViewById(R.id.viewNotFoundSearchResult)
    View vNotFound;
    @RestService
    SearchServiceInterface searchServiceInterface;
    /**
     * Current search criteria plus page number; getResult changes its page and
     * buttonSuggestionSearchResult replaces it.
     */
    OriginalFileSearchQueryRequest originalFileSearchQueryRequest;
    @ViewById(R.id.recyclerSearchResult)
    RecyclerView recyclerSearchResult;
    @Bean
    SearchResultAdapter searchResultAdapter;
    @Bean
    DalrebexSearchResultToolbar dalrebexToolbar;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    /**
     * Regions decoded from the REGION_NAME extra; null or empty picks the all-results screen name
     * for tracking.
     */
    ArrayList<RegionChildItem> regions;
    @ViewById(R.id.progressCircularLoading)
    ProgressView progressCircularLoading;
    @ViewById(R.id.imageNotFoundSearchResult)
    ImageView ivNotFound;

    /**
     * Intent extra keys: SIMPLE_SEARCH carries a Serializable OriginalFileSearchQueryRequest and
     * REGION_NAME a JSON list of RegionChildItem.
     */
    public static final String SIMPLE_SEARCH = "SIMPLE_SEARCH";
    public static final String REGION_NAME = "REGION_TITLE";

    @Bean
    DalrebexDrawer dalrebexDrawer;
    @Bean
    PriceUtils priceUtils;

    /**
     * Status values for setNotFoundLayoutVisible; any value other than FOUND shows the not-found
     * view, not just NOT_FOUND.
     */
    public final static int FOUND = 0;
    public final static int NOT_FOUND = 2;


    @AfterViews
    void afterView() {
        // Attached before getResult(0) below, so the very first request already goes through this
        // handler.
        searchServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        // The launching intent must have extras holding SIMPLE_SEARCH; the value is cast straight
        // to the request type.
        originalFileSearchQueryRequest = (OriginalFileSearchQueryRequest) getIntent().getExtras().getSerializable(SIMPLE_SEARCH);
        // The anonymous TypeToken subclass keeps the generic List<RegionChildItem> type for Gson;
        // a plain class literal would lose the element type.
        Type type = new TypeToken<List<RegionChildItem>>() {
        }.getType();
        // Gson returns null for a null JSON string, and the tracking branch below treats that the
        // same as an empty list.
        regions = new Gson().fromJson(getIntent().getStringExtra(REGION_NAME), type);
        recyclerSearchResult.setAdapter(searchResultAdapter);
        // Must be a LinearLayoutManager, because the scroll listener casts to it to call
        // findFirstVisibleItemPosition.
        recyclerSearchResult.setLayoutManager(new LinearLayoutManager(this));
        setRecyclerViewListener();
        dalrebexDrawer.setDrawer();
        dalrebexToolbar.setToolbar(this, dalrebexDrawer.getDrawer(), getString(R.string.actionbar_title_search_activity));
        dalrebexToolbar.getIbSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackerHelper.sendEvent("RESULT", "FILTER_POPUP_");
                Intent filterPage = new Intent(SearchResultActivityV1.this, SearchingActivity_.class);
                filterPage.putExtra("IS_FILTERPAGE", Boolean.TRUE);
                startActivity(filterPage);
            }
        });
        // The first page is fetched in the background, so view setup and screen tracking continue
        // without waiting for it.
        getResult(0);
        if (regions==null||regions.size()==0) {
            trackerHelper.sendScreen("SEARCH_RESULT_ALL_");
        } else {
            trackerHelper.sendScreen("SEARCH_RESULT_REGION_");
        }

    }

    public void setRecyclerViewListener() {
        recyclerSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list; upward scrolls and dy of 0
                // are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = recyclerSearchResult.getLayoutManager().getChildCount();
                    totalItemCount = recyclerSearchResult.getLayoutManager().getItemCount();
                    pastVisibleItems = ((LinearLayoutManager) recyclerSearchResult.getLayoutManager()).findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: 5 visible rows starting at position 15 out of 20 items gives 5
                        // + 15 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Cleared before the request so the many scroll events that follow
                            // don't ask for the same page again.
                            loading = false;
                            // Uses the page that getResult last stored in the request, so pages
                            // advance one at a time.
                            getResult(originalFileSearchQueryRequest.getPage() + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * getResult runs on a background thread, so view visibility is changed through this UI-thread
     * method.
     */
    @UiThread
    void changeVisibilityOfProgressView(int status) {
        progressCircularLoading.setVisibility(status);
    }

    @Background
    void getResult(int page) {
        try {
            // The spinner appears only for the first page; later pages load while the list stays
            // visible.
            if (page == 0) {
                changeVisibilityOfProgressView(View.VISIBLE);
            }


            // The page is stored in the shared request before sending; the scroll listener and the
            // retry callback read it back later.
            originalFileSearchQueryRequest.setPage(page);
            ResponseEntity<AgentListResponseList> responseEntity = searchServiceInterface.agentSearchSimple(originalFileSearchQueryRequest);
            // Hidden after any completed call, whatever page was asked for.
            changeVisibilityOfProgressView(View.GONE);
            if (responseEntity != null && responseEntity.getBody() != null) {

                // An empty first page means no results at all and shows the not-found view; an
                // empty later page falls through to showAgents and appends nothing.
                if (page == 0 && (responseEntity.getBody().getAgentListResponses() == null || responseEntity.getBody().getAgentListResponses().size() == 0)) {
                    setNotFoundLayoutVisible(NOT_FOUND);
                    return;
                }
                showAgents(responseEntity.getBody().getAgentListResponses(), page);
            }
        } catch (HttpClientErrorException e) {
            changeVisibilityOfProgressView(View.GONE);
            // Only a SERVICE_UNAVAILABLE status opens the retry dialog; any other status caught
            // here just leaves the spinner hidden.
            if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        // Repeats the page stored in the request, which is the page whose call
                        // failed.
                        getResult(originalFileSearchQueryRequest.getPage());
                    }
                },false);
            }

        }
    }

    @UiThread
    void showAgents(List<AgentListResponse> agentListResponses, int page) {
        // Lets the scroll listener request the next page again now that this page has arrived.
        loading = true;
        // Page 0 replaces the list contents; later pages are appended after the existing rows.
        if (page == 0) {
            searchResultAdapter.getAgentListResponseList().clear();

        }
        if (agentListResponses != null) {
            searchResultAdapter.getAgentListResponseList().addAll(agentListResponses);
        }
        // The whole list is redrawn, not just the newly added range.
        searchResultAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (dalrebexDrawer.getDrawer().isDrawerOpen())
            dalrebexDrawer.getDrawer().closeDrawer();
        else super.onBackPressed();
    }

    /**
     * After a successful login the drawer is refreshed; any other result code leaves it as it is.
     */
    @OnActivityResult(LoginActivity.LOGIN_REQUEST_CODE)
    void onResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            dalrebexDrawer.updateDrawer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the time the user left this screen, in epoch milliseconds, under
        // LAST_DATE_SEARCH.
        utils.saveLong("LAST_DATE_SEARCH", new Date().getTime());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer is refreshed on every resume, not only after login.
        dalrebexDrawer.updateDrawer();
    }

    @UiThread
    void setNotFoundLayoutVisible(int status) {
        if (status == FOUND) {
            vNotFound.setVisibility(View.GONE);
        } else {
            vNotFound.setVisibility(View.VISIBLE);
            bSuggestion.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void buttonSearchAgainSearchResult() {
        // Opens a fresh search screen and finishes this one, so Back does not return to the old
        // results.
        Intent intent = new Intent(this, SearchingActivity_.class);
        startActivity(intent);
        finish();
    }

    @Click
    void buttonSuggestionSearchResult() {
        trackerHelper.sendEvent("RESULT", "DALREBEX_SUGGESTION_");
        // New criteria keep only the previous deal type; the other constructor values are fixed,
        // and the page restarts at 0 through getResult(0).
        originalFileSearchQueryRequest = new OriginalFileSearchQueryRequest(0, 20, 3, originalFileSearchQueryRequest.getDealType());
        getResult(0);
        // The not-found view is hidden at once, before the background request returns.
        setNotFoundLayoutVisible(FOUND);
    }
}
