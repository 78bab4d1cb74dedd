/*
 * Shows the signed-in user's requests as swipeable tabs, one tab per file type that has at least
 * one request. After the views are bound, afterView attaches the error handler, sets the toolbar
 * and starts getAdvertFilesByFileType on a background thread. That method fetches per-type request
 * counts and hands the list to setFileTypes on the UI thread. setFileTypes builds one
 * RequestedFilesFragment per non-empty type, wires the pager, tab strip and tab fonts, and shows
 * the not-found view when no type has requests. A 503 reply opens a retry dialog that repeats the
 * fetch.
 */
package ir.dalrebex.user.activities;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.fragments.RequestedFilesFragment;
import ir.dalrebex.user.fragments.RequestedFilesFragment_;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.FileGroupingResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.RequestServiceInterface;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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

@EActivity(R.layout.activity_requested)
public class RequestedActivity extends AppCompatActivity {

    @ViewById(R.id.pagerTabRequested)
    TabLayout pagerSlidingTabStrip;

    @ViewById(R.id.pagerRequested)
    ViewPager viewPager;

    @ViewById(R.id.viewNotFoundRequested)
    View vNotFound;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @Bean
    LoadingDialog loadingDialog;

    @Bean
    NetworkErrorDialog networkErrorDialog;

    @Bean
    TrackerHelper trackerHelper;

    @Bean
    Utils utils;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    @RestService
    RequestServiceInterface requestServiceInterface;

    /**
     * Created anew on each setFileTypes call, and null until the first response has been handled.
     */
    FragmentPagerAdapter fragmentPagerAdapter;

    @AfterViews
    void afterView() {
        // Set before the first request below is issued, so that request already goes through
        // dalrebexErrorHandler.
        requestServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        dalrebexToolbar.setToolbar(this, null, getString(R.string.actionbar_title_my_request));
        getAdvertFilesByFileType();
        trackerHelper.sendScreen("REQUESTED_");
    }

    /**
     * Runs off the UI thread. The loading dialog is shown, the per-type counts are fetched, and
     * the list is passed to setFileTypes. The dialog is hidden once the request returns or its
     * client error has been caught.
     */
    @Background
    void getAdvertFilesByFileType(){
        loadingDialog.show();
        try {
            ResponseEntity<FileGroupingListResponse> fileGroupingListResponse = requestServiceInterface.getCountRequestsByType();
            setFileTypes(fileGroupingListResponse.getBody().getList());
        } catch (HttpClientErrorException e) {
            // Only a 503 status opens the retry dialog. Any other client error falls through to
            // hiding the loading dialog, and no tabs are built.
            if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        // Retrying re-enters this same method, so the loading dialog is shown
                        // again for the new attempt.
                        getAdvertFilesByFileType();
                    }
                }, true);
            }
        }
        loadingDialog.hide();
    }

    @UiThread
    void setFileTypes(final List<FileGroupingResponse> list) {

        // The comparator compares other to the first argument, so the sort is by file type,
        // descending. For example, types 1, 3, 2 become 3, 2, 1.
        Collections.sort(list, new Comparator<FileGroupingResponse>() {
            @Override
            public int compare(FileGroupingResponse unitFavoriteUnit, FileGroupingResponse other) {
                return (other.getFileType().compareTo(unitFavoriteUnit.getFileType()));
            }
        });

        // Tab titles are looked up in this array by file type value, so the array must hold an
        // entry at every index the server can return.
        final String[] fileTypeArray = getResources().getStringArray(R.array.file_type);

        final List<Fragment> requestedFilesFragments = new ArrayList<>();
        // file types that got a tab, in tab order
        final List<FileGroupingResponse> shownFileTypes = new ArrayList<>();
        RequestedFilesFragment requestedFilesFragment;
        // Only types with a count above zero get a tab. shownFileTypes is filled in step with
        // requestedFilesFragments, so index i refers to the same type in both lists. Example:
        // sorted 3, 2, 1 with a zero count for type 2 gives tabs for types 3 and 1.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getCount() > 0) {
                requestedFilesFragment = new RequestedFilesFragment_();
                requestedFilesFragment.setFileType(list.get(i).getFileType());
                requestedFilesFragments.add(requestedFilesFragment);
                shownFileTypes.add(list.get(i));
            }
        }

        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return requestedFilesFragments.get(i);
            }

            @Override
            public int getCount() {
                return requestedFilesFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Looks up the type through shownFileTypes, not the full list, because
                // filtered-out types would otherwise shift the titles.
                return fileTypeArray[shownFileTypes.get(position).getFileType()];
            }
        };

        viewPager.setAdapter(fragmentPagerAdapter);
        pagerSlidingTabStrip.setupWithViewPager(viewPager);
        // Called after setupWithViewPager because the tab views that receive the font exist only
        // once the strip is tied to the pager.
        changeTabsFont();

        // With four or more tabs the strip scrolls and is centred. With up to three, the tabs
        // share the width.
        if(requestedFilesFragments.size() > 3) {
            pagerSlidingTabStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
            pagerSlidingTabStrip.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else
            pagerSlidingTabStrip.setTabMode(TabLayout.MODE_FIXED);
        // Opens on the last tab, which holds the lowest file type after the descending sort. In
        // the example above that is type 1, at position 1.
        if (fragmentPagerAdapter.getCount() > 0)
            viewPager.setCurrentItem(fragmentPagerAdapter.getCount() - 1);
        else
            vNotFound.setVisibility(View.VISIBLE);
    }

    /**
     * Relies on the TabLayout's first child being the strip that holds one ViewGroup per tab.
     * Every TextView directly inside a tab gets the asset font, which is loaded again for each
     * label.
     */
    private void changeTabsFont() {

        ViewGroup vg = (ViewGroup) pagerSlidingTabStrip.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildesCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildesCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.font_address)));
                }
            }
        }
    }
}
