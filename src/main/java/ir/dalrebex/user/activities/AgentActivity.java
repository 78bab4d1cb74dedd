/*
 * Shows an agent's profile: it reads a serialized agent record and a preferred file type from the
 * launching intent, refreshes the record from the server on a background thread, then draws a
 * header and a tabbed pager on the UI thread. The agent record is shared state that background
 * fetches may replace and that the fragments, header and dialogs all read. Hearting goes through
 * the header callback, checks the login flag, calls the server and then redraws only the header. A
 * second path loads per-type file counts and rebuilds the pager with one tab per non-empty file
 * type, opening on the type from the intent.
 */
package ir.dalrebex.user.activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.fragments.AboutAgentFragment;
import ir.dalrebex.user.fragments.AboutAgentFragment_;
import ir.dalrebex.user.fragments.AgentFilesFragment;
import ir.dalrebex.user.fragments.AgentFilesFragment_;
import ir.dalrebex.user.fragments.CommentFragment;
import ir.dalrebex.user.fragments.CommentFragment_;
import ir.dalrebex.user.managers.DalrebexConfig;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.FileGroupingResponse;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.utils.ZoomingView;
import ir.dalrebex.user.views.alounakviews.AgentActivityHeader;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoDialog;
import ir.dalrebex.user.views.alounakviews.dialog.AgentCallInfoInterface;
import ir.dalrebex.user.views.alounakviews.dialog.AgentHeaderInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

/**
 * the agent activity
 */
@EActivity(R.layout.activity_agent)
public class AgentActivity extends AppCompatActivity {


    /**
     * all strings
     */

    public static final String AGENT_LIST_RESPONSE = "AGENT_LIST_RESPONSE";
    /**
     * Intent extra key for the file type to open on; afterViews reads it with getShortExtra, so a
     * caller must store a short, otherwise the default 0 is used.
     */
    public static final String FILE_TYPE ="FILE_TYPE";
    /**
     * the variables
     */
    final private static int POSITION_COMMENT = 0;
    /**
     * Tab indexes for setTabs; they must match the order the fragments are added there (comment,
     * about, files) and the order of the agent_profile title array.
     */
    final private static int POSITION_ABOUT_ME = 1;
    final private static int POSITION_MY_FILES = 2;
    /**
     * The agent being shown, first taken from the intent and then replaced whenever a server fetch
     * returns a body; fragments, the header and dialogs are all handed this object.
     */
    AgentListResponse agentListResponse;
    private int mShortAnimationDuration;
    /**
     * Preferred file type from the intent, 0 when absent; setFileTypes opens the tab whose type
     * equals it.
     */
    int fileType;
    /**
     * Current pager adapter; setTabs and setFileTypes each build and install a new one in its
     * place.
     */
    FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * the tools
     */

    @RestService AgentServiceInterface agentServiceInterface;
    @Bean AgentActivityHeader agentActivityHeader;
    @Bean PegahImageLoader imageLoader;
    @Bean TrackerHelper trackerHelper;
    @Bean AgentCallInfoDialog agentCallInfoDialog;
    @Bean NetworkErrorDialog networkErrorDialog;
    @Bean LoginDialog loginDialog;
    @Bean ZoomingView zoomingView;
    @Bean LoadingDialog loadingDialog;
    @Bean Utils utils;
    @Bean DalrebexErrorHandler dalrebexErrorHandler ;

    /**
     * get the views
     */

    @ViewById(R.id.viewHeaderAgent)
    View vHeader;

    /**
     * Checked by onBackPressed; while it is visible, back is routed to its click handling.
     */
    @ViewById(R.id.imageExpandedAgent)
    ImageView ivExpanded;

    @ViewById(R.id.pagerAgent)
    ViewPager viewPager;

    @ViewById(R.id.pagerTabAgent)
    TabLayout pagerSlidingTabStrip;

    /**
     * do whatever we want on startup
     */
    @AfterViews
    void afterViews() {
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Installs the shared error handler before the first request made by getAgentDetail.
        agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        // getExtras() must be non-null and hold the record under AGENT_LIST_RESPONSE; the cast
        // assumes it was stored as an AgentListResponse.
        agentListResponse = (AgentListResponse) getIntent().getExtras().getSerializable(AGENT_LIST_RESPONSE);
        fileType =  getIntent().getShortExtra(FILE_TYPE,(short)0);
        // Runs in the background; true makes it build the tabs after the fetch, which also draws
        // the header.
        getAgentDetail(true);
        trackerHelper.sendScreen("AGENT_NEW_PROFILE_");
    }

    /**
     * get the details of agent from SERVER
     */
    @Background
    void getAgentDetail(Boolean refreshView) {
        ResponseEntity<AgentListResponse> responseEntity = null;
        // The server is asked only when the record carries a related agent id; otherwise the
        // intent's record is used as is.
        if(agentListResponse.getRelatedAgentId() != null) {
            responseEntity = agentServiceInterface.getAgent(agentListResponse.getRelatedAgentId().toString());
        }
        // A null reply or body keeps the previous record, so the screen still has data to display.
        if(responseEntity != null && responseEntity.getBody() != null){
            agentListResponse = responseEntity.getBody();
        }
        // true rebuilds the whole pager (setTabs also redraws the header); false only redraws the
        // header, as after a heart toggle. Both are posted to the UI thread.
        if(refreshView)
            setTabs();
        else
            refreshHeader();
    }

    /**
     * heart or unheart the agent
     */
    @Background
    void heartUnheart() {
        // A null heart flag counts as not hearted, so the request hearts the agent; the related
        // agent id must be non-null here for toString.
        if(agentListResponse.getHeart() != null && agentListResponse.getHeart()) {
            trackerHelper.sendEvent("AGENT_PROFILE","UNFAVOURITE_AGENT_","UNFAVOURITE_AGENT");
            agentServiceInterface.unHeartAgent(agentListResponse.getRelatedAgentId().toString());
        } else {
            trackerHelper.sendEvent("AGENT_PROFILE","FAVOURITE_AGENT_","FAVOURITE_AGENT");
            agentServiceInterface.heartAgent(agentListResponse.getRelatedAgentId().toString());
        }
        // Re-fetches the record so the header shows the server's new heart state without
        // rebuilding the tabs.
        getAgentDetail(false);
    }

    /**
     * get the agent's file counts grouped by file type
     */
    @Background
    void getAgentFileByFileType() {
        // The dialog stays up for the request and is hidden after the try block, whether it
        // succeeded or a client error was caught.
        loadingDialog.show();
        try {
            ResponseEntity<FileGroupingListResponse> agentCountFilesByType = agentServiceInterface.getAgentCountFilesByType(agentListResponse.getRelatedAgentId().toString());
            // setFileTypes is posted to the UI thread, where the list it receives is sorted in
            // place.
            setFileTypes(agentCountFilesByType.getBody().getList());
        } catch (HttpClientErrorException e) {
            // Only a 503 offers a retry dialog whose tryAgain reruns this whole method; other
            // client errors are swallowed and only the loading dialog closes.
            if(e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        getAgentFileByFileType();
                    }
                }, true);
            }
        }
        loadingDialog.hide();
    }

    @UiThread
    void setTabs() {
        refreshHeader();
        loadingDialog.show();
        // All three fragments share the same record object; the add order below defines the tab
        // indexes named by the POSITION constants.
        final List<Fragment> allFragments = new ArrayList<>();
        AgentFilesFragment agentFilesFragment = new AgentFilesFragment_();
        agentFilesFragment.setAgentListResponse(agentListResponse);
        AboutAgentFragment aboutAgentFragment = new AboutAgentFragment_();
        aboutAgentFragment.setAgentListResponse(agentListResponse);
        CommentFragment commentFragment = new CommentFragment_();
        commentFragment.setAgentListResponse(agentListResponse);
        allFragments.add(commentFragment);
        allFragments.add(aboutAgentFragment);
        allFragments.add(agentFilesFragment);
        // getItem returns the same instances from the fixed list, so the pager reuses these three
        // fragments.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return allFragments.get(position);
            }

            @Override
            public int getCount() {
                return allFragments.size();
            }

            /**
             * Judge the title of the each tabs
             * @param position the tabs in the header
             * @return the title of the tab
             */
            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the title array on every call; it must have at least three entries, or
                // position 2 throws.
                return getResources().getStringArray(R.array.agent_profile)[position];
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Opens on the files tab, index 2.
        viewPager.setCurrentItem(POSITION_MY_FILES);
        // Only selection is used: each tab reports its own tracker event, and the scroll callbacks
        // are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == POSITION_ABOUT_ME) {
                    trackerHelper.sendEvent("AGENT_PROFILE","ABOUT_ME_TAB_");
                }
                else if (position == POSITION_MY_FILES) {
                    trackerHelper.sendEvent("AGENT_PROFILE","FILES_TAB_");
                }
                else if (position == POSITION_COMMENT){
                    trackerHelper.sendEvent("AGENT_PROFILE","REVIEW_TAB_");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates the tab views from the adapter titles, so changeTabsFont must
        // come after it to find any TextViews.
        pagerSlidingTabStrip.setupWithViewPager(viewPager);
        changeTabsFont();
        pagerSlidingTabStrip.setTabMode(TabLayout.MODE_FIXED);
        loadingDialog.hide();
    }

    @UiThread
    void refreshHeader() {
        // The heart callback is gated on the stored login flag and opens a login dialog when it is
        // false; the close callback finishes this activity.
        agentActivityHeader.setHeaderContent(vHeader, agentListResponse, new AgentHeaderInterface() {
            @Override
            public void heartunHeart() {
                if (utils.loadBoolean("IS_LOGGED_IN")) {
                    heartUnheart();
                }else {
                    loginDialog.build(getString(R.string.dialog_login_heart_title));
                }
            }

            @Override
            public void finishActivity() {
                AgentActivity.this.finish();
            }
        });
    }

    /**
     * set the tabs of fragments
     * @param agentFileGroupingsType the agent's file counts grouped by file type
     */
    @UiThread
    void setFileTypes(final List<FileGroupingResponse> agentFileGroupingsType) {
        // Sorts the caller's list in place by file type, highest first, because compare puts the
        // second argument before the first; types 0, 2, 1 end up as 2, 1, 0.
        Collections.sort(agentFileGroupingsType, new Comparator<FileGroupingResponse>() {
            @Override
            public int compare(FileGroupingResponse lFileGroupingResponse, FileGroupingResponse hFileGroupingResponse) {
                return hFileGroupingResponse.getFileType().compareTo(lFileGroupingResponse.getFileType());
            }
        });
        final List<Fragment> agentFilesFragments = new ArrayList<>();
        // file types of the tabs, in the same order as agentFilesFragments
        final List<Short> agentFileTypes = new ArrayList<>();
        // Tab titles come from this array indexed by the file type value itself, so each type
        // shown must be a valid index into it.
        final String[] fileTypeArray = getResources().getStringArray(R.array.file_type);
        // Stays 0 when no non-empty group matches fileType, so the pager then opens on the first
        // tab.
        int fileTypeId = 0;
        for (int i = 0; i < agentFileGroupingsType.size(); i++) {
            // Types with a zero count get no tab. Example: sorted types 3, 2, 1 with counts 5, 0,
            // 4 and fileType 1 give tabs for 3 and 1, and fileTypeId becomes 1.
            if(agentFileGroupingsType.get(i).getCount() >0) {
                if (agentFileGroupingsType.get(i).getFileType().shortValue() == fileType){
                    // Taken before the fragment is added, so the size equals this type's tab
                    // position.
                    fileTypeId = agentFilesFragments.size();
                }
                AgentFilesFragment agentFilesFragment = new AgentFilesFragment_();
                agentFilesFragment.setAgentListResponse(agentListResponse);
                agentFilesFragment.setFileType(agentFileGroupingsType.get(i).getFileType().shortValue());
                agentFilesFragments.add(agentFilesFragment);
                agentFileTypes.add(agentFileGroupingsType.get(i).getFileType().shortValue());
            }
        }
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return agentFilesFragments.get(position);
            }

            @Override
            public int getCount() {
                return agentFilesFragments.size();
            }
            /**
             * Judge the title of the each tabs
             * @param position the tabs in the header
             * @return the title of the tab
             */
            @Override
            public CharSequence getPageTitle(int position) {
                // Maps the tab position to its file type through the parallel list, then to the
                // title array.
                return fileTypeArray[agentFileTypes.get(position)];
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        pagerSlidingTabStrip.setupWithViewPager(viewPager);
        changeTabsFont();
        // With more than three tabs the strip scrolls and centers its tabs; with three or fewer it
        // uses fixed mode.
        if (agentFilesFragments.size() > 3) {
            pagerSlidingTabStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
            pagerSlidingTabStrip.setTabGravity(TabLayout.GRAVITY_CENTER);
        }else {
            pagerSlidingTabStrip.setTabMode(TabLayout.MODE_FIXED);
        }
        // Selected only after the new adapter is installed, so the index refers to these tabs.
        viewPager.setCurrentItem(fileTypeId);
    }


    /**
     * open the dialog of call agent
     */
    @Click
    void buttonCallFile() {
        // @Click without an id binds this method to the view whose id matches its name. The dialog
        // gets the current record and empty add and remove callbacks, so those actions do nothing
        // on this screen.
        trackerHelper.sendEvent("AGENT_PROFILE","CALL_POPUP_","LEADPOPUP");
        agentCallInfoDialog.build(agentListResponse, new AgentCallInfoInterface() {
            @Override
            public void addRequest() {

            }

            @Override
            public void removeRequest() {

            }
        }, false,"AGENT_PROFILE");

    }

    /**
     * Bound by name to the profileImage view; does nothing unless the record has an original photo
     * URL.
     */
    @Click
    void profileImage() {
        if(agentListResponse != null && agentListResponse.getOriginalPhotoUrl() != null){
            final Dialog settingsDialog = new Dialog(this);
            // requestFeature must come before setContentView below, or Android throws.
            settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View imageExpandedView = getLayoutInflater().inflate(R.layout.image_layout, null);
            ImageView imageEx = (ImageView) imageExpandedView.findViewById(R.id.imageExpanded);
            imageEx.setScaleType(ImageView.ScaleType.FIT_XY);
            // A 170 dp square converted to pixels with the stored density; at density 2.0 that is
            // 340 by 340 pixels, truncated by the int cast.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(170 * DalrebexConfig.DENSITY), (int)(170 * DalrebexConfig.DENSITY));
            imageEx.setLayoutParams(params);
            settingsDialog.setContentView(imageExpandedView);
            // The stored server prefix is joined with the record's relative photo path.
            imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + agentListResponse.getOriginalPhotoUrl(), imageEx);
            settingsDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // While the expanded image is shown, back triggers its click handling instead of closing
        // the activity.
        if (ivExpanded.getVisibility() == View.VISIBLE) {
            ivExpanded.performClick();
        } else {
            super.onBackPressed();
        }
    }

    private void changeTabsFont() {
        // Relies on TabLayout's own layout: child 0 is the strip holding one ViewGroup per tab,
        // whose TextView children get the font. The casts fail if that layout differs.
        ViewGroup vg = (ViewGroup) pagerSlidingTabStrip.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildesCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildesCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Each TextView loads the font from assets again, from the path in the
                // font_address string.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.font_address)));
                }
            }
        }
    }

    /**
     * Exposes the injected header bean to code that holds this activity.
     */
    public AgentActivityHeader getAgentActivityHeader() {
        return agentActivityHeader;
    }
}
