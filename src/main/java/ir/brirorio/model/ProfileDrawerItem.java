/*
 * Holds the name, icon and name colour that AccountHeader shows, set through chained with-calls.
 * An icon of 0 makes the header use its own edit drawable instead. The name colour is white unless
 * set.
 */
package ir.brirorio.model;

import android.graphics.Color;

import ir.brirorio.model.interfaces.IProfile;

/**
 * The profile shown in the AccountHeader.
 */
public class ProfileDrawerItem implements IProfile {

    /**
     * Null until withName is called.
     */
    private String name;
    private int icon;
    private int textColor = Color.WHITE;

    public ProfileDrawerItem withName(String name) {
        this.name = name;
        return this;
    }

    public ProfileDrawerItem withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ProfileDrawerItem withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }
}
