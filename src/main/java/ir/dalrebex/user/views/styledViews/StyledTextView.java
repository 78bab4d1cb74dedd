package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ir.dalrebex.user.R;

/**
 * A TextView in the app's font, the asset named by R.string.font_address.
 */
public class StyledTextView extends AppCompatTextView {

    /**
     * Loaded once: every styled view shares this Typeface instead of reading the asset again.
     */
    private static Typeface appTypeface;
    private static boolean appTypefaceMissing;

    public StyledTextView(Context context) {
        super(context);
        applyAppFont(this.getContext(), this);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppFont(this.getContext(), this);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppFont(this.getContext(), this);
    }

    /**
     * The app's font, or null when the asset cannot be read (the view then keeps its default
     * font).
     */
    public static synchronized Typeface getAppTypeface(Context context) {
        if (appTypeface == null && !appTypefaceMissing) {
            try {
                appTypeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_address));
            } catch (RuntimeException e) {
                // Not retried on every view: the asset will not appear later.
                appTypefaceMissing = true;
            }
        }
        return appTypeface;
    }

    /**
     * Sets the app's font on a TextView (or subclass), keeping its bold/italic style.
     */
    public static void applyAppFont(Context context, android.widget.TextView textView) {
        if (textView.isInEditMode()) return;
        Typeface typeface = getAppTypeface(context);
        if (typeface != null) {
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
