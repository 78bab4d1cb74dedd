package ir.brirorio.model;

import android.view.View;

import ir.dalrebex.user.R;

/**
 * A thin line between groups of items; not clickable.
 */
public class DividerDrawerItem extends AbstractDrawerItem {

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item_divider;
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
