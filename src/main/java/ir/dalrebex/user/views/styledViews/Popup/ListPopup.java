/*
 * Shows a focusable dropdown half as wide as the screen that lists the `sort_items` string array,
 * with the current entry marked by a select icon and blue text. The constructor stores the
 * activity, the starting index and the callback, then `init` builds the window, the list and its
 * adapter. Clicking a row moves the adapter's marker to that row, reports the index to the
 * callback and closes the window. Each row the adapter builds also writes its icon and text views
 * into the outer `ivSortItem` and `text` fields.
 */
package ir.dalrebex.user.views.styledViews.Popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ir.dalrebex.user.R;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ListPopup {
    public ListView listView;
    public PopupWindow popup;
    int currentItem;
    Activity activity;
    Integer regionLevel;
    ImageView ivSortItem;
    TextView text;
    ListPopupInterface listPopupInterface;

    public ListPopup(Activity activity, int currentItem, Integer regionLevel, ListPopupInterface listPopupInterface) {
        this.currentItem = currentItem;
        this.activity = activity;
        this.regionLevel = regionLevel;
        this.listPopupInterface = listPopupInterface;
        init();

    }


    private void init() {
        popup = new PopupWindow(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.order_popup, null);
        listView = (ListView) layout.findViewById(R.id.popup_list);
        popup.setContentView(layout);
        // Half the default display width, so a 1080-pixel-wide display gives a 540-pixel popup.
        popup.setWidth((activity.getWindowManager().getDefaultDisplay().getWidth()) / 2);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        // The array order fixes the row positions, and these positions are what the callback
        // receives and what `currentItem` must refer to.
        final List<String> sortItems = new LinkedList<String>(Arrays.asList(activity.getResources().getStringArray(R.array.sort_items)));
        final SettingPopupAdapter adapter = new SettingPopupAdapter(activity, sortItems, currentItem);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The marker is moved before the notify so the redraw shows the new choice. The
                // callback may be null, and it runs before the popup closes.
                adapter.currentSortOrder = position;
                adapter.notifyDataSetChanged();
                if (listPopupInterface != null)
                    listPopupInterface.OnItemClickListener(ListPopup.this, position);
                popup.dismiss();
            }
        });
    }

    public void showAsDropDown(View setting) {
        popup.showAsDropDown(setting);
    }

    public void dismiss() {
        popup.dismiss();
    }


    /**
     * Keeps the selected row in `currentSortOrder`. `getItem` and `getItemId` both hand back the
     * position rather than the string.
     */
    class SettingPopupAdapter extends BaseAdapter {
        List<String> items;
        int currentSortOrder;
        Context context;

        public SettingPopupAdapter(Context context, List<String> sort_items, int currentItem) {
            this.currentSortOrder = currentItem;
            items = sort_items;
            this.context = context;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }


        /**
         * Inflates a new row on every call and ignores `convertView`. Only the row whose position
         * equals `currentSortOrder` gets the selected icon and colour, so an out-of-range starting
         * index leaves every row unselected.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View item = inflater.inflate(R.layout.order_popup_item, null);
            ivSortItem = (ImageView) item.findViewById(R.id.checkSortItem);
            text = (TextView) item.findViewById(R.id.text_item);
            if (position == currentSortOrder) {
                ivSortItem.setImageResource(R.drawable.sort_select);
                text.setTextColor(ContextCompat.getColor(context, R.color.blue));
            } else {
                ivSortItem.setImageResource(R.drawable.sort_deselect);
                text.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            text.setText(items.get(position));
            return item;
        }
    }
}
