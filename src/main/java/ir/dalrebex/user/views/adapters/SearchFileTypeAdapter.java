/*
 * Feeds a ViewPager with a nearly endless ring of file-type pages and, as the listener of that
 * same pager, scales the page views while they are dragged and reports the chosen type. getItem
 * and onPageSelected both fold the large virtual position back onto the eight images with position
 * % pageSize, so virtual page 8 shows the same type as page 0. During a drag, onPageScrolled finds
 * the live fragments by the tag FragmentPagerAdapter gives them, then shrinks the current page
 * while growing the next one.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.SearchViewPagerInterface;
import ir.dalrebex.user.fragments.SearchFileTypeFragment;
import ir.dalrebex.user.views.styledViews.PagerLinearLayout;

public class SearchFileTypeAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener
{
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.5f;
    /**
     * The current page shrinks from 1.0 at offset 0 to 0.5 at offset 1, and the next page grows
     * from 0.5 to 1.0.
     */
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
    /**
     * Multiplies the real page count to make the ring: 8 images give 8000 virtual pages.
     */
    public static final int LOOPS = 1000;
    private float scale;
    private int pageSize;
    /**
     * The index into this array is the file-type index, so its order must match the file_type
     * string array read in onPageSelected; its length sets pageSize.
     */
    private int[] imageRes = {R.drawable.aparment, R.drawable.edari, R.drawable.vila, R.drawable.mostaghelat,
            R.drawable.kolangi, R.drawable.land, R.drawable.tejari, R.drawable.pent_house};
    private Context context;
    private FragmentManager fm;
    private PagerLinearLayout cur = null;
    private PagerLinearLayout next = null;
    private int pagerId;
    TextView tvFileType;
    private SearchViewPagerInterface onPageChangeListenerInterface;
    private String[] arrayFileType;

    public SearchFileTypeAdapter(Context context, FragmentManager fm, int pagerId,
                                 TextView tvFileType, SearchViewPagerInterface onPageChangeListenerInterface)
    {
        super(fm);
        pageSize = imageRes.length;
        this.fm = fm;
        this.context = context;
        this.pagerId = pagerId;
        this.tvFileType = tvFileType;
        this.onPageChangeListenerInterface = onPageChangeListenerInterface;
        arrayFileType = context.getResources().getStringArray(R.array.file_type);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each new page starts at half size, and onPageScrolled enlarges it as it comes into view.
        scale = SMALL_SCALE;
        position = position % pageSize;
        return SearchFileTypeFragment.newInstance(context, position, scale, imageRes);
    }

    @Override
    public int getCount()
    {
        return pageSize * LOOPS;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if (positionOffset >= 0f && positionOffset <= 1f)
        {
            cur = getRootView(position);
            // Example: at offset 0.4 the current page is 1.0 - 0.5 * 0.4 = 0.8 and the next is 0.5
            // + 0.2 = 0.7.
            cur.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset);
            // The last virtual page has no page after it to scale.
            if (position < (pageSize * LOOPS) - 1)
            {
                next = getRootView(position + 1);
                next.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // Folds the virtual position, so 13 % 8 = 5 picks the sixth type for both the callback and
        // the label.
        position = position % pageSize;
        onPageChangeListenerInterface.onPageChangeListener(position);
        tvFileType.setText(arrayFileType[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    private PagerLinearLayout getRootView(int position)
    {
        return (PagerLinearLayout) fm.findFragmentByTag(getFragmentTag(position))
                .getView().findViewById(R.id.viewFileTypePager);
    }

    /**
     * Rebuilds FragmentPagerAdapter's own tag, made from the pager's view id and the item id,
     * which defaults to the position.
     */
    private String getFragmentTag(int position)
    {
        return "android:switcher:" + pagerId + ":" + position;
    }

    public int getPageSize()
    {
        return pageSize;
    }
}
