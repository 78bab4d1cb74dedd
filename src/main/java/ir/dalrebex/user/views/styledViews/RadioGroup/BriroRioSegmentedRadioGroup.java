/*
 * A horizontal segmented radio group built from a list of strings, laid out in reverse so the
 * first string sits at the right end. `buttonItems` holds the buttons in view order. `setChecked`
 * and `getCheckedId` work with positions in the caller's list and convert them with size minus
 * index minus one.
 */
package ir.dalrebex.user.views.styledViews.RadioGroup;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.styledViews.StyledRadioButton;

import java.util.ArrayList;
import java.util.List;

public class BriroRioSegmentedRadioGroup extends SegmentedRadioGroup {

    private List<StyledRadioButton> buttonItems = new ArrayList<>();

    public BriroRioSegmentedRadioGroup(Context context) {
        super(context);
        init();
    }

    public BriroRioSegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setItems(List<String> arrList, Context context) {
        removeAllViews();
        buttonItems.clear();
        for (int i = 0; i < arrList.size(); i++) {
            // For the list [A, B, C], i = 0 takes C, so the views run C, B, A and `buttonItems[0]`
            // is C.
            String item = arrList.get(arrList.size() - i - 1);
            StyledRadioButton rb = new StyledRadioButton(context);
            rb.setText(item);
            // A weight of 1 on every button makes them share the row width equally.
            RadioGroup.LayoutParams rparams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rb.setLayoutParams(rparams);
            rb.setGravity(Gravity.CENTER);
            buttonItems.add(rb);
            setButtonConfig(rb);
            addView(rb);
        }
        // Runs after all the buttons are added, because the left, middle and right backgrounds
        // depend on the final child count.
        changeButtonsImages();
    }

    public void setChecked(Integer id) {
        if (id != null && id >= 0) {
            // With three items, list index 0 maps to `buttonItems[2]`. Null or negative ids are
            // ignored, and an id equal to or greater than the size throws.
            buttonItems.get(buttonItems.size() - id - 1).setChecked(true);

        }
    }

    public Integer getCheckedId() {
        Integer currentSelectedItem = null;
        for (int i = 0; i < buttonItems.size(); i++) {
            // Converts the matching view position back to a list index. The method returns null
            // when no button's id matches.
            if (buttonItems.get(i).getId() == getCheckedRadioButtonId()) {
                currentSelectedItem = buttonItems.size() - i - 1;
                break;
            }
        }
        return currentSelectedItem;
    }

    public List<StyledRadioButton> getItems() {
        return buttonItems;
    }

    public void setButtonConfig(StyledRadioButton rb) {

        // An empty `StateListDrawable` removes the radio circle, so only the text and the segment
        // background show.
        rb.setButtonDrawable(new StateListDrawable());
        rb.setTextColor(getResources().getColorStateList(R.color.segmented_radio_button_text_color));
    }

}
