package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a file-type pager page; the pager adapter shrinks and grows it while pages slide.
 */
public class PagerLinearLayout extends LinearLayout {

    public PagerLinearLayout(Context context) {
        super(context);
    }

    public PagerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales the page on both axes around its centre, e.g. 0.5 draws it at half size.
     */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
