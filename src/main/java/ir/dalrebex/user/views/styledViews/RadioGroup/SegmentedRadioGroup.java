/*
 * A `RadioGroup` that styles its children as joined segments. The first child gets a left-edge
 * background, the last child a right-edge one and any others a middle one, while a lone child gets
 * a standalone segment background. The styling runs after XML inflation, and subclasses call it
 * again after they rebuild their children.
 */
package ir.dalrebex.user.views.styledViews.RadioGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import ir.dalrebex.user.R;

public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        changeButtonsImages();
    }

    protected void changeButtonsImages() {
        int count = super.getChildCount();
        // Three children get left, middle and right backgrounds, while two children get only left
        // and right. Zero children are left alone.
        if (count > 1) {
            setChildBackgroundResource(super.getChildAt(0), R.drawable.segmented_radio_button_background_color_left);
            for (int i = 1; i < count - 1; i++) {
                setChildBackgroundResource(super.getChildAt(i), R.drawable.segmented_radio_button_background_color_middle);
            }
            setChildBackgroundResource(super.getChildAt(count - 1), R.drawable.segmented_radio_button_background_color_right);
        }else if (count == 1){
            setChildBackgroundResource(super.getChildAt(0), R.drawable.segment_button);
        }
    }

    public void setChildBackgroundResource(View view, int resid) {
        view.setBackgroundResource(resid);
        // Padding is set after the background so that the fixed 10 pixels on each side replace any
        // padding the drawable brings.
        view.setPadding(10,10,10,10);
    }
}
