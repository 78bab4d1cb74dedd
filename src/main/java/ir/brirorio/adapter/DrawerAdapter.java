package ir.brirorio.adapter;

import ir.brirorio.model.interfaces.IDrawerItem;

import java.util.ArrayList;

/**
 * A default implementation of {@link BaseDrawerAdapter}.
 */
public class DrawerAdapter extends BaseDrawerAdapter {

    /**
     * Creates an adapter without drawer items.
     */
    public DrawerAdapter() {
    }

    /**
     * Creates a new {@code DrawerAdapter} instance and sets the provided {@link ArrayList} of
     * {@link IDrawerItem} items as its drawer items.
     *
     * @param drawerItems {@link ArrayList} of drawer items.
     */
    public DrawerAdapter(ArrayList<IDrawerItem> drawerItems) {
        // Items are handed to the base class setter; this constructor keeps no reference of its
        // own.
        setDrawerItems(drawerItems);
    }
}
