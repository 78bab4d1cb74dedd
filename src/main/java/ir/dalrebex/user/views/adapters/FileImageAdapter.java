/*
 * Supplies a ViewPager with prebuilt fragments: getItem returns the fragment at that index of the
 * caller's list and getCount its size.
 */
package ir.dalrebex.user.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.dalrebex.user.fragments.FileImageFragment;

import java.util.List;

/**
 * Pages over the photo fragments of a file, one FileImageFragment per photo.
 */
public class FileImageAdapter extends FragmentPagerAdapter {

    private final List<FileImageFragment> fragments;

    public FileImageAdapter(FragmentManager fm, List<FileImageFragment> fragments) {
        super(fm);
        // Held by reference, not copied, so the caller's list is the one paged over.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
