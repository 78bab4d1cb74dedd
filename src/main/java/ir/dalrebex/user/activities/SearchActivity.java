/*
 * Search form screen with buy/rent toggles, a simple search view and an optional advanced search
 * view, plus the app drawer. Pressing find builds a SearchResultActivity_ intent from the views
 * and stores the query and regions in preferences. When launched with SEARCH_IS_FIRST, onResume
 * replays the stored search once. In that case back presses also drive a session counter that can
 * show rate or share dialogs before a double-press exit. Region picking and login return through
 * onActivityResult. Destroying the screen starts SearchService_.
 */
package ir.dalrebex.user.activities;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.services.SearchService_;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexDrawer;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.adapters.SearchFileTypeAdapter;
import ir.dalrebex.user.views.alounakviews.dialog.RateDalrebexDialog;
import ir.dalrebex.user.views.alounakviews.dialog.ShareDalrebexDialog;
import ir.dalrebex.user.views.alounakviews.search.AdvancedSearchView;
import ir.dalrebex.user.views.alounakviews.search.SimpleSearchView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search)
public class SearchActivity extends AppCompatActivity {

    /**
     * Extra key under which the region picker returns the chosen regions as a serializable list.
     */
    public static String REGION_SEARCH_REGION = "REGION_SEARCH_REGION";
    public static final int REGION_SEARCH_REQUEST_CODE = 100;
    /**
     * Preference key for the counter that onBackPressed raises and checks for dialog prompts.
     */
    public static final String SESSION_NUMBER = "SESSION_NUMBER";
    /**
     * Boolean intent extra. When true, it makes this screen replay the last search and use the
     * exit and prompt logic on back.
     */
    public static String SEARCH_IS_FIRST = "SEARCH_IS_FIRST";

    /**
     * dealType is 1 for rent and 2 for buy, as set by the two toggle handlers. fileType is passed
     * with it to both search views.
     */
    public int dealType = 2, fileType = 1;

    SearchFileTypeAdapter adapter;

    @ViewById(R.id.textFileTypeSearch)
    TextView tvFileType;

    @ViewById(R.id.buttonBuySearch)
    Button bBuy;

    @ViewById(R.id.buttonRentSearch)
    Button bRent;

    @ViewById(R.id.scrollMainSearch)
    ScrollView svMain;

    @Bean
    Utils utils;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @Bean
    DalrebexDrawer dalrebexDrawer;

    @Bean
    RateDalrebexDialog rateDalrebexDialog;

    @Bean
    ShareDalrebexDialog shareDalrebexDialog;

    @Bean
    SimpleSearchView simpleSearchView;

    @Bean
    AdvancedSearchView advancedSearchView;

    @Bean
    TrackerHelper trackerHelper;

    /**
     * Keeps the requested advanced state, even when types 5 and 6 keep the advanced view hidden.
     */
    boolean isAdvancedSearch = false;
    /**
     * isFirst is cleared after the first onResume, so the last search replays only once.
     * isFirstActivity keeps the launch value for onBackPressed.
     */
    private boolean isFirst = false;
    private boolean isFirstActivity = false;

    @AfterViews
    void afterView() {

        if (getIntent() != null && getIntent().hasExtra(SEARCH_IS_FIRST)) {
            isFirst = getIntent().getBooleanExtra(SEARCH_IS_FIRST, false);
            isFirstActivity = isFirst;
        }

        // The drawer is built first because setToolbar takes the drawer it creates.
        dalrebexDrawer.setDrawer();
        dalrebexToolbar.setToolbar(this, dalrebexDrawer.getDrawer(), getString(R.string.actionbar_title_search_activity));

        simpleSearchView.setSimpleSearchInterface(new SimpleSearchInterface() {
            @Override
            public void onClickAdvancedSearch(boolean isAdvanced) {
                setSearchTypeView(isAdvanced);
                // The scroll is posted so that it runs after layout has made the advanced view
                // visible. Otherwise there would be nothing new to scroll to.
                if (isAdvanced)
                    svMain.post(new Runnable() {
                        @Override
                        public void run() {
                            svMain.fullScroll(View.FOCUS_DOWN);
                        }
                    });
            }
        });
        // Starts every launch on the buy deal type.
        buttonBuySearch();
        trackerHelper.sendScreen("SEARCH_");
    }

    /**
     * Reads the stored regions and simple query. When a query exists, it restores the matching
     * toggle, fills the simple view and then runs buttonFindSearch at once, which opens the
     * results screen.
     */
    private void setLastSearch() {
        ArrayList<RegionChildItem> prefRegions = utils.loadRegionChildItems("LAST_REGIONS_SEARCH");
        utils.loadString("LAST_REGION_SEARCH");
        OriginalFileSearchQueryRequest originalFileSearchQueryRequest = utils.loadObject("LAST_SIMPLE_SEARCH", OriginalFileSearchQueryRequest.class);
        if(originalFileSearchQueryRequest != null) {
            // A stored deal type of 1 selects rent. Any other value selects buy.
            if (originalFileSearchQueryRequest.getDealType() == 1)
                buttonRentSearch();
            else
                buttonBuySearch();
            simpleSearchView.setLastSearch(originalFileSearchQueryRequest, prefRegions,
                    originalFileSearchQueryRequest == null ? false : true);
            buttonFindSearch();
        }
    }

    /**
     * For file types 5 and 6 the advanced view is hidden and the simple title is used, even when
     * advanced was requested. The requested state is still kept in isAdvancedSearch.
     */
    private void setSearchTypeView(boolean isAdvanced) {
        isAdvancedSearch = isAdvanced;
        if (fileType == 6 || fileType == 5)
            isAdvanced = false;
        if (isAdvanced) {
            dalrebexToolbar.setTitle(getString(R.string.search_advanced_search_title));
            advancedSearchView.setVisibility(View.VISIBLE);
        } else {
            dalrebexToolbar.setTitle(getString(R.string.drawer_item_search));
            advancedSearchView.setVisibility(View.GONE);
        }
    }

    @Click
    void buttonFindSearch() {
        OriginalFileSearchQueryRequest simpleSearchQueryRequest = simpleSearchView.getSimpleSearchQueryRequest();
        Intent intent = new Intent(this, SearchResultActivity_.class);
        // Advanced only when it was requested and the query's file type is neither 5 nor 6. For
        // example, advanced on with type 5 sends a simple search.
        intent.putExtra("IS_ADVANCED", isAdvancedSearch && simpleSearchQueryRequest.getFileType() != 6 && simpleSearchQueryRequest.getFileType() != 5);
        if (isAdvancedSearch && simpleSearchQueryRequest.getFileType() != 6 && simpleSearchQueryRequest.getFileType() != 5) {
            advancedSearch(intent, simpleSearchQueryRequest);
        } else {
            simpleSearch();
        }
        // The simple query and region titles are sent on both paths, and the advanced query is
        // added on top when it applies.
        intent.putExtra("SIMPLE_SEARCH", simpleSearchQueryRequest);
        intent.putExtra("REGION_TITLE", new Gson().toJson(simpleSearchView.getRegionChildItems()));

        // Saved so that setLastSearch can rebuild this search on a later first launch.
        utils.saveObject("LAST_SIMPLE_SEARCH", simpleSearchQueryRequest);
        utils.saveArrayOfObjects("LAST_REGIONS_SEARCH", simpleSearchView.getRegionChildItems());
        startActivity(intent);
    }

    void simpleSearch() {

        // Stores null under the advanced key, so an earlier advanced query is not kept after a
        // simple search.
        utils.saveObject("LAST_ADVANCED_SEARCH", null);
        trackerHelper.sendEvent("SEARCH", "ADVANCED_SEARCH_");

    }

    /**
     * Adds the advanced query, built from the simple one, to the intent and saves it under the
     * advanced key. getAdvancedSearchQueryRequest is called twice, once for each use.
     */
    void advancedSearch(Intent intent, OriginalFileSearchQueryRequest simpleSearchQueryRequest) {
        intent.putExtra("ADVANCED_SEARCH", advancedSearchView.getAdvancedSearchQueryRequest(simpleSearchQueryRequest));
        utils.saveObject("LAST_ADVANCED_SEARCH", advancedSearchView.getAdvancedSearchQueryRequest(simpleSearchQueryRequest));
        trackerHelper.sendEvent("SEARCH", "SIMPLE_SEARCH_");
    }

    /**
     * Marks rent as selected, sets dealType to 1 and pushes it to both views with the current
     * fileType.
     */
    @Click
    void buttonRentSearch() {
        bRent.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        bBuy.setBackgroundColor(ContextCompat.getColor(this, R.color.lightGray));
        bRent.setTextColor(ContextCompat.getColor(this, R.color.white));
        bBuy.setTextColor(ContextCompat.getColor(this, R.color.titleGray));
        dealType = 1;
        simpleSearchView.setValues(1, fileType);
        advancedSearchView.setValues(1, fileType);
    }

    /**
     * Marks buy as selected, sets dealType to 2 and pushes it to both views with the current
     * fileType.
     */
    @Click
    void buttonBuySearch() {
        bRent.setBackgroundColor(ContextCompat.getColor(this, R.color.lightGray));
        bBuy.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        bRent.setTextColor(ContextCompat.getColor(this, R.color.titleGray));
        bBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
        dealType = 2;
        simpleSearchView.setValues(2, fileType);
        advancedSearchView.setValues(2, fileType);
    }

    //on activity result

    @OnActivityResult(REGION_SEARCH_REQUEST_CODE)
    void onResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only a successful pick replaces the simple view's regions.
            simpleSearchView.setRegionChildItems((ArrayList<RegionChildItem>) data.getExtras().getSerializable(REGION_SEARCH_REGION));
        }
    }

    /**
     * Set by a first back press and cleared 2000 ms later. A second press inside that window
     * exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @OnActivityResult(LoginActivity.LOGIN_REQUEST_CODE)
    void onResult(int resultCode) {
        if (resultCode == RESULT_OK)
            dalrebexDrawer.updateDrawer();
    }

    /**
     * An open drawer is closed first. Screens not launched as first use default back. On the first
     * screen, each press that is not an exit confirmation raises the session counter before a
     * dialog or the exit toast is chosen.
     */
    @Override
    public void onBackPressed() {
        if (dalrebexDrawer.getDrawer().isDrawerOpen()) {
            dalrebexDrawer.getDrawer().closeDrawer();
        } else if (isFirstActivity) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                utils.saveInt(SESSION_NUMBER, utils.loadInt(SESSION_NUMBER) + 1);
                int sessionNumber = utils.loadInt(SESSION_NUMBER);
                // With the counter at 5, the rate dialog is shown unless a dialog has already set
                // DalrebexApp.shareDalrebex in this process or the user chose not to be asked. At
                // 3, 6 or 10 the share dialog follows the same rule. Either dialog sets the flag,
                // so later presses skip both.
                if (sessionNumber == 5 && !DalrebexApp.shareDalrebex && !utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")) {
                    DalrebexApp.shareDalrebex = true;
                    rateDalrebexDialog.build();
                } else if ((sessionNumber == 3 || sessionNumber == 6 || sessionNumber == 10) && !DalrebexApp.shareDalrebex && !utils.loadBoolean("SHARE_DALREBEX_DONT_ASK_AGAIN")) {
                    DalrebexApp.shareDalrebex = true;
                    shareDalrebexDialog.build();
                } else {
                    this.doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, getString(R.string.click_back_again_for_exit), Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        } else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dalrebexDrawer.updateDrawer();
        // Consumed here rather than in afterView, and cleared before replaying so that the replay
        // runs only once.
        if (isFirst) {
            isFirst = false;
            setLastSearch();
        }
    }

    @Override
    protected void onDestroy() {
        // The service intent is started before super.onDestroy while this activity is still a
        // valid context.
        SearchService_.intent(this).start();
        super.onDestroy();
    }
}
