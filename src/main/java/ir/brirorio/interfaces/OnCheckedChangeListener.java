package ir.brirorio.interfaces;

import android.widget.CompoundButton;

import ir.brirorio.model.interfaces.IDrawerItem;

/**
 * Like the platform listener, but also passes the drawer item that owns the switch, so one
 * listener can serve several items.
 */
public interface OnCheckedChangeListener {
    /**
     * Called when the switch state will change
     *
     * @param drawerItem  the drawer item that was checked
     * @param buttonView  the CompoundButton view whose state has changed
     * @param isChecked   the new checked state of buttonView
     */
    void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked);
}
