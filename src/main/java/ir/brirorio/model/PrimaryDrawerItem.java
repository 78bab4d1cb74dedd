/*
 * Holds the row's settings in fields set by chained with-calls, and fills a row inflated from
 * R.layout.drawer_item_primary in bindView. That layout also serves as the row's view type, so
 * these rows are recycled only among themselves. bindView sets every view on each call, which lets
 * a recycled row show this item and nothing left over from the last one.
 */
package ir.brirorio.model;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.brirorio.holder.BadgeStyle;
import ir.dalrebex.user.R;

/**
 * A clickable row: icon, name and an optional text badge.
 */
public class PrimaryDrawerItem extends AbstractDrawerItem {

    /**
     * A string resource; 0 means no name.
     */
    private int nameRes;
    private int iconRes;
    /**
     * A colour value, not a resource.
     */
    private int textColor = Color.BLACK;
    private boolean selectable = true;
    private String badge;
    /**
     * Null leaves the badge view's colours as they are.
     */
    private BadgeStyle badgeStyle;

    public PrimaryDrawerItem withName(int nameRes) {
        this.nameRes = nameRes;
        return this;
    }

    public PrimaryDrawerItem withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public PrimaryDrawerItem withIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * Kept for the builder chain; this drawer marks no item as selected either way.
     */
    public PrimaryDrawerItem withSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * Shown as given, so "0" shows too; null hides the badge.
     */
    public PrimaryDrawerItem withBadge(String badge) {
        this.badge = badge;
        return this;
    }

    public PrimaryDrawerItem withBadgeStyle(BadgeStyle badgeStyle) {
        this.badgeStyle = badgeStyle;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item_primary;
    }

    @Override
    public void bindView(View view) {
        // The row layout must hold these three ids.
        ImageView ivIcon = (ImageView) view.findViewById(R.id.drawerItemIcon);
        TextView tvName = (TextView) view.findViewById(R.id.drawerItemName);
        TextView tvBadge = (TextView) view.findViewById(R.id.drawerItemBadge);

        // An item without an icon keeps the space, so the names stay aligned.
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            // Cleared so a recycled row does not keep another item's icon.
            ivIcon.setImageDrawable(null);
            ivIcon.setVisibility(View.INVISIBLE);
        }
        // Empty text rather than a skipped call, so a recycled row drops its old name.
        if (nameRes != 0)
            tvName.setText(nameRes);
        else
            tvName.setText("");
        tvName.setTextColor(textColor);

        if (badge != null) {
            tvBadge.setText(badge);
            if (badgeStyle != null)
                badgeStyle.style(tvBadge);
            tvBadge.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE like the icon: a row without a badge gives up the badge's space.
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always true, so the adapter reports a click on every row of this kind.
        return true;
    }
}
