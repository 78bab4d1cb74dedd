/*
 * Applies the app's shared font to radio buttons made from layouts or in code. Each constructor
 * passes the view to StyledTextView.applyAppFont after super, which keeps the button's bold or
 * italic style and does nothing in the layout editor.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A RadioButton in the app's font. BriroRioSegmentedRadioGroup creates these in code.
 */
public class StyledRadioButton extends AppCompatRadioButton {

    public StyledRadioButton(Context context) {
        super(context);
        StyledTextView.applyAppFont(getContext(), this);
    }

    public StyledRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StyledTextView.applyAppFont(getContext(), this);
    }

    public StyledRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StyledTextView.applyAppFont(getContext(), this);
    }
}
