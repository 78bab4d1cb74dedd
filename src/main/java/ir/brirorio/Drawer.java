package ir.brirorio;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ir.brirorio.adapter.BaseDrawerAdapter;
import ir.brirorio.model.interfaces.IDrawerItem;

/**
 * A drawer built by DrawerBuilder: a slider in a DrawerLayout that wraps the activity's content,
 * listing its items through a DrawerAdapter.
 */
public class Drawer {

    public interface OnDrawerItemClickListener {
        /**
         * @return true when the click is consumed; otherwise the drawer closes
         */
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }

    public interface OnDrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerSlide(View drawerView, float slideOffset);
    }

    private final DrawerLayout drawerLayout;
    private final View slider;
    private final RecyclerView list;
    private final BaseDrawerAdapter adapter;

    Drawer(DrawerLayout drawerLayout, View slider, RecyclerView list, BaseDrawerAdapter adapter,
           final OnDrawerItemClickListener onDrawerItemClickListener) {
        this.drawerLayout = drawerLayout;
        this.slider = slider;
        this.list = list;
        this.adapter = adapter;
        adapter.setOnDrawerItemClickListener(new OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                if (onDrawerItemClickListener == null
                        || !onDrawerItemClickListener.onItemClick(view, position, drawerItem))
                    closeDrawer();
                return true;
            }
        });
    }

    /**
     * Opens at once, without the slide animation: DrawerLayout animates only while the view tree
     * is drawn, which the Robolectric host does not do, so an animated open would never finish
     * there. A swipe from the edge still slides it.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(slider, false);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(slider, false);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(slider);
    }

    /**
     * The items in display order.
     */
    public List<IDrawerItem> getDrawerItems() {
        return adapter.getDrawerItems();
    }

    /**
     * Inserts the item so that it ends up at the given position (or last, if the list is shorter).
     * The list then shows its first row: an insertion above the first visible row would otherwise
     * push the top items out of sight.
     */
    public void addItemAtPosition(IDrawerItem drawerItem, int position) {
        ArrayList<IDrawerItem> items = adapter.getDrawerItems();
        position = Math.max(0, Math.min(position, items.size()));
        items.add(position, drawerItem);
        adapter.notifyItemInserted(position);
        list.scrollToPosition(0);
    }

    /**
     * Removes the item with this identifier, if it is in the drawer.
     */
    public void removeItem(long identifier) {
        int position = positionOf(identifier);
        if (position >= 0) {
            adapter.getDrawerItems().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    /**
     * Redraws the row of an item whose fields (e.g. its badge) changed.
     */
    public void updateItem(IDrawerItem drawerItem) {
        int position = positionOf(drawerItem.getIdentifier());
        if (position >= 0)
            adapter.notifyItemChanged(position);
    }

    private int positionOf(long identifier) {
        ArrayList<IDrawerItem> items = adapter.getDrawerItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdentifier() == identifier)
                return i;
        }
        return -1;
    }
}
