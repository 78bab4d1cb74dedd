/*
 * Gives the check box the app's shared font: each of the three constructors calls
 * StyledTextView.applyAppFont after super, and if the font asset cannot be read, the default font
 * stays.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A CheckBox in the app's font.
 */
public class StyledCheckBox extends AppCompatCheckBox {

    public StyledCheckBox(Context context) {
        super(context);
        StyledTextView.applyAppFont(getContext(), this);
    }

    public StyledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        StyledTextView.applyAppFont(getContext(), this);
    }

    public StyledCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StyledTextView.applyAppFont(getContext(), this);
    }
}
