package ir.brirorio.model.interfaces;

import android.view.View;

/**
 * One row of the drawer's list. The drawer's adapter inflates getLayoutRes() for the row and lets
 * the item fill it with bindView.
 */
public interface IDrawerItem {

    /**
     * Unique per item unless set otherwise; Drawer.removeItem and updateItem find items by it.
     */
    long getIdentifier();

    /**
     * The row layout; also the row's view type, so rows of one layout are recycled together.
     */
    int getLayoutRes();

    /**
     * Fills a row inflated from getLayoutRes().
     */
    void bindView(View view);

    /**
     * Whether a click on the row is reported.
     */
    boolean isEnabled();
}
