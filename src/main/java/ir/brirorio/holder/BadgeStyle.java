package ir.brirorio.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Colours of an item's badge: the text colour and a rounded background of a colour resource.
 */
public class BadgeStyle {

    private int textColor = Color.WHITE;
    private int colorRes;

    public BadgeStyle withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public BadgeStyle withColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /**
     * Applies the style to a badge view.
     */
    public void style(TextView badge) {
        badge.setTextColor(textColor);
        if (colorRes != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * badge.getResources().getDisplayMetrics().density);
            background.setColor(ContextCompat.getColor(badge.getContext(), colorRes));
            badge.setBackground(background);
        }
    }
}
