/*
 * Runs a search that arrives in the launching intent and shows its file results and agent results
 * in two lists. afterView reads the request object, a JSON region list and an advanced flag from
 * the intent. It then builds one callback per list helper and starts both lists on page zero. Each
 * callback writes page, size and regions into the same shared request before calling the REST
 * service, so that object carries the state between loads, the sort popup and the suggestion
 * button. An empty first page of files shows a not-found panel. Its suggestion button swaps in a
 * new request and reruns both lists.
 */
package ir.dalrebex.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.AgentListHelper;
import ir.dalrebex.user.managers.AgentListHelperInterface;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.managers.FileListHelperInterface;
import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.SearchServiceInterface;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexDrawer;
import ir.dalrebex.user.views.DalrebexSearchResultToolbar;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NotFoundDialog;
import ir.dalrebex.user.views.styledViews.Popup.ListPopup;
import ir.dalrebex.user.views.styledViews.Popup.ListPopupInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.androidannotations.annotations.AfterViews;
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

@EActivity(R.layout.activity_search_result)
public class SearchResultActivity extends AppCompatActivity {

    @ViewById(R.id.buttonSuggestionSearchResult)
    Button bSuggestion;
    @ViewById(R.id.viewNotFoundSearchResult)
    View vNotFound;
    @ViewById(R.id.imageNotFoundSearchResult)
    ImageView ivNotFound;
    @ViewById(R.id.agentSearchListResult)
    View vAgentFile;
    int previousScroll = 0;
    @ViewById(R.id.textPriceMiniSearch)
    TextView tvPriceMiniSearch;
    @ViewById(R.id.textTitleMiniSearch)
    TextView tvTitleMiniSearch;
    @ViewById(R.id.imageSortType)
    ImageView ivSortType;
    @ViewById(R.id.secondListSearchResult)
    View vSecondFile;
    @Bean
    FileListHelper secondHelper;
    @Bean
    AgentListHelper agentListHelper;
    @Bean
    DalrebexDrawer dalrebexDrawer;
    @Bean
    DalrebexSearchResultToolbar dalrebexToolbar;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    Utils utils;
    @Bean
    PriceUtils priceUtils;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    NetworkErrorDialog networkErrorDialog;
    @Bean
    NotFoundDialog notFoundDialog;
    @ViewById(R.id.linearSortType)
    LinearLayout linearSortType;
    @ViewById(R.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * Both callbacks are built in afterView and handed to the helpers by setInitSearch, so they
     * must exist before that call.
     */
    AgentListHelperInterface agentListHelperInterface;
    FileListHelperInterface fileListHelperInterface;
    /**
     * The one request shared by every load. setSearchQueries overwrites its page, size and regions
     * before each call, so whichever list loaded last decides those fields, while sort and other
     * filters persist between loads.
     */
    OriginalFileSearchQueryRequest originalFileSearchQueryRequest;
    /**
     * A Spring-based REST client that AndroidAnnotations generates and injects; its error handler
     * is attached at the start of afterView.
     */
    @RestService
    SearchServiceInterface searchServiceInterface;

    @ViewById(R.id.textFileCount)
    TextView textFileCount;

    /**
     * Read only to pick the analytics screen name at the end of afterView. The callbacks use their
     * own regions parameter, which hides this field.
     */
    ArrayList<RegionChildItem> regions;

    /**
     * Intent extra key. It holds the serialized request for both simple and advanced searches;
     * IS_ADVANCED decides which service call uses it.
     */
    public static final String SIMPLE_SEARCH = "SIMPLE_SEARCH";
    public static final String IS_ADVANCED = "IS_ADVANCED";
    public static final String ADVANCED_SEARCH = "ADVANCED_SEARCH";
    /**
     * Page size used for every first-page load, from startup, the suggestion button and
     * re-sorting.
     */
    public static final int SEARCH_PAGE_SIZE = 20;
    /**
     * Intent extra key for the region list, stored as a JSON array of RegionChildItem.
     */
    public static final String REGION_NAME = "REGION_TITLE";
    boolean isAdvanced;

    /**
     * States for setNotFoundLayoutVisible. Any value other than GONE and WITH_REGION falls to the
     * without-region branch.
     */
    public static final int NOT_FOUND_LAYOUT_GONE = 0;
    public static final int NOT_FOUND_LAYOUT_WITHOUT_REGION_VISIBLE = 1;
    public static final int NOT_FOUND_LAYOUT_WITH_REGION_VISIBLE = 2;


    @AfterViews
    void afterView() {
        // Set before any request is made, so every service call below goes through this error
        // handler.
        searchServiceInterface.setRestErrorHandler(dalrebexErrorHandler);


        Type listType = new TypeToken<List<RegionChildItem>>() {
        }.getType();
        // Gson returns null for a missing extra, so regions may be null; the check near the end of
        // afterView handles that case.
        regions = new Gson().fromJson(getIntent().getStringExtra(REGION_NAME), listType);

        isAdvanced = getIntent().getBooleanExtra(IS_ADVANCED, false);
        secondHelper.setShowResultCount(false);


        // The launching intent must carry this extra and its extras bundle, because every later
        // step reads this object without a null check.
        originalFileSearchQueryRequest = (OriginalFileSearchQueryRequest) getIntent().getExtras().getSerializable(SIMPLE_SEARCH);

        dalrebexDrawer.setDrawer();
        dalrebexToolbar.setToolbar(this, dalrebexDrawer.getDrawer(), getString(R.string.actionbar_title_search_activity));
        // The search icon opens the filter page in filter mode and keeps this activity on the back
        // stack.
        dalrebexToolbar.getIbSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackerHelper.sendEvent("RESULT", "FILTER_POPUP_");

                Intent filterPage = new Intent(SearchResultActivity.this, SearchingActivity_.class);
                filterPage.putExtra("IS_FILTERPAGE", Boolean.TRUE);
                startActivity(filterPage);

            }
        });

        fileListHelperInterface = new FileListHelperInterface() {

            @Override
            public FileCompactListResponseList getFileList(final int page, final int size, final List<UUID> regions) {

                // Fills paging and regions on the shared request first, because the service
                // methods take only that object.
                setSearchQueries(page, size, regions);
                try {
                    ResponseEntity<FileCompactListResponseList> body;
                    if (isAdvanced)
                        body = searchServiceInterface.advancedSearch(originalFileSearchQueryRequest);
                    else
                        body = searchServiceInterface.simpleSearch(originalFileSearchQueryRequest);
                    // A response without a body counts as a failure and falls through to return
                    // null.
                    if (body != null && body.getBody() != null) {
                        // Only an empty first page counts as "not found"; an empty later page just
                        // ends paging. For example, page 0 with zero files and regions [a] picks
                        // the with-region panel and sends regions.toString() as the event label,
                        // while no regions picks the other panel and sends an empty label.
                        if (page == 0 && body.getBody().getCompactFileList().size() == 0) {
                            String label = "";
                            if (regions != null && regions.size() > 0) {
                                label = regions.toString();
                                setNotFoundLayoutVisible(NOT_FOUND_LAYOUT_WITH_REGION_VISIBLE);
                            } else
                                setNotFoundLayoutVisible(NOT_FOUND_LAYOUT_WITHOUT_REGION_VISIBLE);

                            trackerHelper.sendEvent("RESULT", "NOT_FOUND_RESULT_", label);

                        }
                        // Every successful response clears the app icon's badge count.
                        ShortcutBadger.removeCount(SearchResultActivity.this);
                        return body.getBody();
                    }
                } catch (HttpClientErrorException e) {
                    // A retry dialog appears only for SERVICE_UNAVAILABLE on the first page. Its
                    // retry goes back through the helper with the same page, size and regions,
                    // which calls this callback again. Any other status, or any later page, just
                    // returns null.
                    if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE && page == 0)
                        networkErrorDialog.build(new NetworkErrorInterface() {
                            @Override
                            public void tryAgain() {
                                secondHelper.getFileList(page, size, regions);
                            }
                        }, false);
                }
                return null;
            }


            // The file helper calls this hook; it clears the toolbar title and runs
            // setRegionStatus.
            @Override
            public void setActivityView(List<UUID> regions) {
                dalrebexToolbar.setTitle("");
                setRegionStatus();
            }
        };

        agentListHelperInterface = new AgentListHelperInterface() {
            @Override
            public List<AgentListResponse> getAgentList(final int page, final int size, final List<UUID> regions) {

                setSearchQueries(page, size, regions);
                try {
                    ResponseEntity<AgentListResponseList> body;
                    if (isAdvanced)
                        body = searchServiceInterface.agentSearchSimple(originalFileSearchQueryRequest);
                    else
                        body = searchServiceInterface.agentSearchSimple(originalFileSearchQueryRequest);
                    if (body != null && body.getBody() != null) {
                        return body.getBody().getAgentListResponses();

                    }
                } catch (HttpClientErrorException e) {
                    // As with files, the retry dialog appears only for SERVICE_UNAVAILABLE on the
                    // first page, and its retry reloads through the agent helper with the same
                    // arguments.
                    if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE && page == 0) {
                        networkErrorDialog.build(new NetworkErrorInterface() {
                            @Override
                            public void tryAgain() {
                                agentListHelper.getAgentList(page, size, regions);
                            }
                        }, false);
                    }
                }
                return null;
            }

            // The agent helper calls this hook, but there is nothing to update for agents.
            @Override
            public void setActivityView(List<UUID> regions) {
            }
        };

        // Must run after both callbacks are assigned, since it passes them to the helpers and
        // starts the first loads.
        setInitSearch();

        // A null or empty intent region list counts as an all-regions search for analytics.
        if (regions == null || regions.size() == 0) {
            trackerHelper.sendScreen("SEARCH_RESULT_ALL_");
        } else {
            trackerHelper.sendScreen("SEARCH_RESULT_REGION_");
        }
    }

    /**
     * Mutates the shared request in place. A later load for the other list replaces these values
     * before it is sent.
     */
    public void setSearchQueries(int page, int size, List<UUID> region) {
        originalFileSearchQueryRequest.setPage(page);
        originalFileSearchQueryRequest.setSize(size);
        originalFileSearchQueryRequest.setRegions(region);
    }

    /**
     * Each helper gets its view and callback before the first getFileList or getAgentList call.
     * Both lists then load page 0 with the regions already stored in the request.
     */
    private void setInitSearch() {
        secondHelper.setInitialInfo(vSecondFile, fileListHelperInterface, null, "RESULT");
        agentListHelper.setInitialInfo(vAgentFile, agentListHelperInterface);
        secondHelper.getFileList(0, SEARCH_PAGE_SIZE, originalFileSearchQueryRequest.getRegions());
        agentListHelper.getAgentList(0, SEARCH_PAGE_SIZE, originalFileSearchQueryRequest.getRegions());
        setRegionStatus();
    }

    /**
     * AndroidAnnotations posts this call to the main thread, so the callbacks can call it from any
     * thread.
     */
    @UiThread
    void setNotFoundLayoutVisible(int state) {
        switch (state) {
            case NOT_FOUND_LAYOUT_GONE:
                vNotFound.setVisibility(View.GONE);
                break;
            case NOT_FOUND_LAYOUT_WITH_REGION_VISIBLE:
                vNotFound.setVisibility(View.VISIBLE);
                bSuggestion.setVisibility(View.VISIBLE);
                ivNotFound.setImageResource(R.drawable.not_found_by_area_search);
                break;
            default:
                vNotFound.setVisibility(View.VISIBLE);
                // INVISIBLE hides the suggestion button but keeps its space in the layout, so the
                // panel's layout stays the same across both states.
                bSuggestion.setVisibility(View.INVISIBLE);
                ivNotFound.setImageResource(R.drawable.not_found_without_area_search);
                break;

        }
    }

    /**
     * The finish() call keeps back navigation from the new search screen from returning to these
     * stale results.
     */
    @Click
    void buttonSearchAgainSearchResult() {
        Intent intent = new Intent(SearchResultActivity.this, SearchingActivity_.class);
        startActivity(intent);
        finish();
    }

    @Click
    void buttonSuggestionSearchResult() {
        trackerHelper.sendEvent("RESULT", "DALREBEX_SUGGESTION_");
        // Replaces the shared request with a new one built from page 0, the page size, the value 3
        // and the old deal type. The callbacks read the field on each call, so the reload below
        // uses the new request.
        originalFileSearchQueryRequest = new OriginalFileSearchQueryRequest(0, SEARCH_PAGE_SIZE, 3, originalFileSearchQueryRequest.getDealType());
        // The file list is hidden and the not-found panel is cleared after both lists have been
        // restarted from page 0.
        vSecondFile.setVisibility(View.GONE);
        setInitSearch();
        setNotFoundLayoutVisible(NOT_FOUND_LAYOUT_GONE);
    }

    @Click
    void linearSortType() {

        // Maps the stored sort code to the highlighted popup row: 3→0, 0→1, 2→2. Any other code
        // leaves row 0 highlighted.
        int currentitem = 0;
        if (originalFileSearchQueryRequest.getSort() == 3) {
            currentitem = 0;
        } else if (originalFileSearchQueryRequest.getSort() == 0) {
            currentitem = 1;
        } else if (originalFileSearchQueryRequest.getSort() == 2) {
            currentitem = 2;
        }

        ListPopup listPopup = new ListPopup(SearchResultActivity.this, currentitem, originalFileSearchQueryRequest.getRegionLevel(), new ListPopupInterface() {
            @Override
            public void OnItemClickListener(final ListPopup listPopup, int position) {
                // The reverse mapping of the one above. Any position past 2 keeps the default code
                // 3, so picking row 1 stores 0.
                int sorted = 3;
                if (position == 0)
                    sorted = 3;
                else if (position == 1)
                    sorted = 0;
                else if (position == 2)
                    sorted = 2;
                originalFileSearchQueryRequest.setSort(sorted);
                // Only the file list reloads from page 0 with the new sort. The agent list keeps
                // what it already shows.
                secondHelper.getFileList(0, SEARCH_PAGE_SIZE, originalFileSearchQueryRequest.getRegions());

            }
        });
        // The popup opens under the sort row, and the tracking event is sent at the moment it
        // opens, before any row is picked.
        listPopup.showAsDropDown(linearSortType);
        trackerHelper.sendEvent("RESULT", "SORT_", "SORT");
    }

    private void setRegionStatus() {
        if (originalFileSearchQueryRequest.getRegionId() != null) {
        }
    }

    private void setRegionStatus(TextView tvRegion, View vRegion, String regionName, boolean isFocused) {
        tvRegion.setText(regionName);
        if (isFocused) {
            tvRegion.setTextColor(getResources().getColor(R.color.blue));
            vRegion.setVisibility(View.VISIBLE);
        } else {
            tvRegion.setTextColor(getResources().getColor(R.color.gray));
            vRegion.setVisibility(View.INVISIBLE);
        }
    }

    private void setMiniSearchInfo() {

        Integer minArea;
        Integer maxArea;
        if (originalFileSearchQueryRequest.getFileType() == 6 || originalFileSearchQueryRequest.getFileType() == 5) {
            minArea = originalFileSearchQueryRequest.getMinLandAreaInMeters();
            maxArea = originalFileSearchQueryRequest.getMaxLandAreaInMeters();
        } else {
            minArea = originalFileSearchQueryRequest.getMinAreaInMeters();
            maxArea = originalFileSearchQueryRequest.getMaxAreaInMeters();

        }

        tvTitleMiniSearch.setText(getToolbarTitle());
        if (minArea == null || maxArea == null) {
            tvTitleMiniSearch.setText(tvTitleMiniSearch.getText().toString() + getString(R.string.comma_farsi) + " " + getString(R.string.not_important_metrage));
        } else {
            tvTitleMiniSearch.setText(tvTitleMiniSearch.getText().toString() + getString(R.string.comma_farsi) + " " + priceUtils.getNumberFilter(minArea.intValue(), maxArea.intValue()) + " " + getString(R.string.meter));
        }
        if (originalFileSearchQueryRequest.getDealType() == 1) {
            String strMortgage;
            String strRent;
            if (originalFileSearchQueryRequest.getMinMortgage() == null || originalFileSearchQueryRequest.getMaxMortgage() == null) {
                strMortgage = getString(R.string.not_important_mortgage);
            } else {
                strMortgage = getString(R.string.file_item_mortgage_title) + " " + priceUtils.getNumberFilter(originalFileSearchQueryRequest.getMinMortgage(), originalFileSearchQueryRequest.getMaxMortgage()) + " " + getString(R.string.tuman);
            }
            if (originalFileSearchQueryRequest.getMinRent() == null || originalFileSearchQueryRequest.getMaxRent() == null) {
                strRent = getString(R.string.not_important_rent);
            } else {
                strRent = getString(R.string.file_item_rent_title) + " " + priceUtils.getNumberFilter(originalFileSearchQueryRequest.getMinRent(), originalFileSearchQueryRequest.getMaxRent()) + " " + getString(R.string.tuman);
            }
            tvPriceMiniSearch.setText(strMortgage + getString(R.string.comma_farsi) + " " + strRent);
        } else {
            if (originalFileSearchQueryRequest.getMinTotalPrice() == null || originalFileSearchQueryRequest.getMaxTotalPrice() == null) {
                tvPriceMiniSearch.setText(getString(R.string.not_important_total_price));
            } else {
                tvPriceMiniSearch.setText(priceUtils.getNumberFilter(originalFileSearchQueryRequest.getMinTotalPrice().longValue(), originalFileSearchQueryRequest.getMaxTotalPrice().longValue()) + " " + getString(R.string.tuman));
            }
        }
    }

    private String getToolbarTitle() {
        String title = "";
        String[] file_type = getResources().getStringArray(R.array.file_type);
        String[] price_type = getResources().getStringArray(R.array.price_type);
        if (originalFileSearchQueryRequest != null && originalFileSearchQueryRequest.getIsPreSale() != null && originalFileSearchQueryRequest.getIsPreSale() && originalFileSearchQueryRequest.getDealType() == 2) {
            title += getString(R.string.pish) + " ";
        }
        title += price_type[originalFileSearchQueryRequest.getDealType() - 1] + " ";
        title += file_type[originalFileSearchQueryRequest.getFileType()];
        return title;

    }

    /**
     * Back closes an open drawer first; only a second back press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (dalrebexDrawer.getDrawer().isDrawerOpen())
            dalrebexDrawer.getDrawer().closeDrawer();
        else
            super.onBackPressed();
    }

    /**
     * Refreshes the drawer only when login succeeded. Any other result code leaves it unchanged.
     */
    @OnActivityResult(LoginActivity.LOGIN_REQUEST_CODE)
    void onResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK)
            dalrebexDrawer.updateDrawer();
    }

    /**
     * Stores the current time in milliseconds under LAST_DATE_SEARCH each time the screen is
     * paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        utils.saveLong("LAST_DATE_SEARCH", new Date().getTime());
    }

    /**
     * Refreshes the drawer on every return to this screen, so changes made elsewhere show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dalrebexDrawer.updateDrawer();
    }
}
