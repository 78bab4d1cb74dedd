/*
 * One page of a circular file-type pager: it shows the icon for its position and scales its root
 * layout. newInstance puts the position and scale into the arguments and stores the icon array in
 * a field. onCreateView picks imageRes[pos] and applies the scale through setScaleBoth. If the
 * array is missing or too short to index, a built-in list of eight icons is used instead.
 */
package ir.dalrebex.user.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.styledViews.PagerLinearLayout;

public class SearchFileTypeFragment extends Fragment {

    /**
     * Kept only in a field, not in the arguments, so it is null after the system recreates the
     * fragment. The fallback in onCreateView covers that case.
     */
    int[] imageRes;

    /**
     * Creates a page for the given position, storing the position and scale in its arguments.
     */
    public static Fragment newInstance(Context context, int pos, float scale, int[] imageResource) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);

        // instantiate builds the fragment through its no-argument constructor and attaches the
        // bundle as its arguments.
        Fragment f = Fragment.instantiate(context, SearchFileTypeFragment.class.getName(), b);
        SearchFileTypeFragment searchFileTypeFragment = (SearchFileTypeFragment) f;
        searchFileTypeFragment.imageRes = imageResource;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout llPager;
        // With no container, no view is inflated and null is returned.
        if (container == null) {
            llPager = null;
        } else {
            llPager = (LinearLayout) inflater.inflate(R.layout.view_pager_circular, container, false);
            int position = getArguments().getInt("pos");
            ImageView ivFileType = (ImageView) llPager.findViewById(R.id.imageFileTypePager);
            try {
                // A null array throws NullPointerException and a short one an index exception.
                // Both are caught, and the eight-icon fallback covers positions 0 to 7.
                ivFileType.setImageResource(imageRes[position]);
            } catch (Exception e) {
                // Fall back to the default file type icons
                imageRes = new int[]{
                        R.drawable.aparment,
                        R.drawable.edari,
                        R.drawable.vila,
                        R.drawable.mostaghelat,
                        R.drawable.kolangi,
                        R.drawable.land,
                        R.drawable.tejari,
                        R.drawable.pent_house
                };
                ivFileType.setImageResource(imageRes[position]);
                e.printStackTrace();
            }
            PagerLinearLayout root = (PagerLinearLayout) llPager.findViewById(R.id.viewFileTypePager);

            float scale = getArguments().getFloat("scale");
            // Scales the page root in both directions by the factor given to newInstance.
            root.setScaleBoth(scale);
        }

        return llPager;
    }
}
