/*
 * Feeds a list of strings to an AdapterView as one text cell per string. setFacilities swaps the
 * backing list and calls notifyDataSetChanged, after which getCount, getItem and getView all read
 * the new list. getView reuses any TextView handed back as convertView and otherwise builds a
 * StyledTextView once with its height, alignment and styling, so only the text changes per
 * position.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.styledViews.StyledTextView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Facility names of a file for the two-column grid on the file page. Each cell is one 30 dp line
 * of text, matching the grid height FileActivityAdapter sets.
 */
@EBean
public class FileFacilityAdapter extends BaseAdapter {

    /**
     * Converted to pixels with the screen density in getView, e.g. 30 dp at density 2.0 gives 60
     * px, truncated to int.
     */
    private static final int ROW_HEIGHT_DP = 30;

    @RootContext
    Context context;

    /**
     * Starts empty, so getCount is 0 until setFacilities is called.
     */
    private List<String> facilities = new ArrayList<>();

    public void setFacilities(List<String> facilities) {
        // A null list becomes an empty one, so getCount and getItem never read null; a non-null
        // list is held by reference, not copied.
        this.facilities = facilities != null ? facilities : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @Override
    public String getItem(int position) {
        return facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // instanceof also rejects null, so a slot with nothing to recycle gets a new view.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new StyledTextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // Recycled views keep the styling set when they were built; only the text is replaced
        // here.
        textView.setText(getItem(position));
        return textView;
    }
}
