/*
 * Shows the user's hearted adverts as tabbed pages, one page for each file type that has at least
 * one hearted advert. After the views are injected, a background request fetches heart counts per
 * file type. The list is then handed to the UI thread, where it is sorted, filtered to the
 * non-empty types and turned into fragments with matching tab titles inside a pager adapter. The
 * tab strip is bound to the pager, given the app font and set to fixed or scrollable mode by tab
 * count. If no type has adverts, the not-found view is shown instead.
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
import ir.dalrebex.user.fragments.HeartedFilesFragment;
import ir.dalrebex.user.fragments.HeartedFilesFragment_;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.models.network.FileGroupingResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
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

@EActivity(R.layout.activity_hearted_adverts)
public class HeartedAdvertsActivity extends AppCompatActivity {

    @ViewById(R.id.pagerHeartedAdverts)
    ViewPager viewPager;

    @ViewById(R.id.viewNotFoundHeartedAdverts)
    View vNotFound;

    @ViewById(R.id.pagerTabHeartedAdverts)
    TabLayout pagerSlidingTabStrip;

    @RestService
    AdvertServiceInterface advertServiceInterface;

    @Bean
    Utils utils;

    @Bean
    LoadingDialog loadingDialog;

    @Bean
    NetworkErrorDialog networkErrorDialog;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;

    /**
     * Replaced by a new adapter on every setFileTypes call.
     */
    FragmentPagerAdapter fragmentPagerAdapter;

    @Bean
    TrackerHelper trackerHelper;

    @AfterViews
    void afterView() {
        // The error handler is set before the first request, so the fetch below goes through it.
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        dalrebexToolbar.setToolbar(this, null, getString(R.string.actionbar_title_my_hearted));
        getAdvertFilesByFileType();
        trackerHelper.sendScreen("HEARTED_");
    }

    /**
     * Runs on a background thread. Only a 503 response opens the retry dialog, and its retry
     * repeats this whole fetch. Other client errors leave the screen as it is. The loading dialog
     * is hidden after the try block, so it closes both after success and after a caught client
     * error.
     */
    @Background
    void getAdvertFilesByFileType() {
        loadingDialog.show();
        try {
            ResponseEntity<FileGroupingListResponse> heartCountFilesByType = advertServiceInterface.getCountHeartsByType();
            setFileTypes(heartCountFilesByType.getBody().getList());
        } catch (HttpClientErrorException httpClientErrorException) {
            if (httpClientErrorException.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE)
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        getAdvertFilesByFileType();
                    }
                }, true);
        }
        loadingDialog.hide();
    }

    @UiThread
    void setFileTypes(final List<FileGroupingResponse> list) {
        // Sorts the list in place in descending order of file type. The comparator compares the
        // second argument with the first, so types 0, 1 and 2 end up in the order 2, 1, 0.
        Collections.sort(list, new Comparator<FileGroupingResponse>() {
            @Override
            public int compare(FileGroupingResponse lFileGroupingResponse, FileGroupingResponse hFileGroupingResponse) {

                return hFileGroupingResponse.getFileType().compareTo(lFileGroupingResponse.getFileType());
            }
        });

        // A tab title is found by using the file type value as an index into this array, so every
        // type the server returns must be a valid index.
        final String[] fileTypeArray = getResources().getStringArray(R.array.file_type);

        final List<Fragment> heartedFilesFragments = new ArrayList<>();
        // titles kept in step with the fragments, since empty file types are skipped
        final List<String> pageTitles = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // A type with a zero count gets no page and no title. For counts of type 2:3, type 1:0
            // and type 0:5, the pages are type 2 and then type 0.
            if (list.get(i).getCount() > 0) {
                HeartedFilesFragment heartedFilesFragment = new HeartedFilesFragment_();
                heartedFilesFragment.setFileType(list.get(i).getFileType().shortValue());
                heartedFilesFragments.add(heartedFilesFragment);
                pageTitles.add(fileTypeArray[list.get(i).getFileType().shortValue()]);
            }
        }

        // Pages and titles come straight from the prebuilt lists, so position n in both lists
        // refers to the same file type.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return heartedFilesFragments.get(position);
            }

            @Override
            public int getCount() {
                return heartedFilesFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        };

        viewPager.setAdapter(fragmentPagerAdapter);
        pagerSlidingTabStrip.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, because that call creates the tab views whose text
        // gets the new font.
        changeTabsFont();

        // With four or more tabs the strip scrolls and is centred. With up to three tabs, they
        // share the width in fixed mode.
        if (heartedFilesFragments.size() > 3) {
            pagerSlidingTabStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
            pagerSlidingTabStrip.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            pagerSlidingTabStrip.setTabMode(TabLayout.MODE_FIXED);
        }

        if (fragmentPagerAdapter.getCount() > 0) {
            // Opens on the last page, which after the descending sort is the lowest non-empty file
            // type. For example, with pages for types 2 and 0 it opens on type 0.
            viewPager.setCurrentItem(fragmentPagerAdapter.getCount() - 1);
        } else {
            vNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the TabLayout's first child as the strip that holds one view group per tab. It then
     * sets the font from the asset path in font_address on every TextView inside each tab,
     * creating a new Typeface for each TextView.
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
