/*
 * A bottom-sheet panel with two NumberPickers that share one range and one label array, used to
 * pick a minimum and a maximum. initialInfo must be called before use. It sets the range, labels
 * and starting values, and wires the callbacks and the close button. The two value listeners keep
 * min not above max. When one picker drags the other along, they report that change to
 * ChooseLayoutInterface themselves.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;

public class TwoColumnPicker extends LinearLayout {

    NumberPicker maxPicker, minPicker;
    Button btnClose;
    Context mContext;
    TextView title;

    public TwoColumnPicker(Context context) {
        super(context);
        init(context);
    }

    public TwoColumnPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwoColumnPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.picker_two_column, this);
        minPicker = findViewById(R.id.minPicker);
        maxPicker = findViewById(R.id.maxPicker);
        btnClose = findViewById(R.id.btnClose);
        title = findViewById(R.id.titlePicker);

        minPicker.setWrapSelectorWheel(false);
        maxPicker.setWrapSelectorWheel(false);
    }

    public void initialInfo(Integer defaultValue, Integer maxValue, String[] pickerValues, final RelativeLayout relativeLayout, final BottomSheetBehavior bottomSheetBehavior, final ChooseLayoutInterface onValueChanged, String titlePicker){
        maxPicker.setValue(defaultValue);
        // Old labels are cleared before the range changes, because NumberPicker indexes its
        // displayed values by the range; the new array must then hold at least max - min + 1
        // entries.
        minPicker.setDisplayedValues(null);
        maxPicker.setDisplayedValues(null);

        setBothRange(defaultValue, maxValue);
        minPicker.setDisplayedValues(pickerValues);
        maxPicker.setDisplayedValues(pickerValues);

        setOnValueChanged(onValueChanged);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing collapses the sheet and hides the given layout.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                relativeLayout.setVisibility(GONE);
            }
        });
        // Values are set after the new range is in place, so NumberPicker clamps them to the new
        // min and max.
        minPicker.setValue(defaultValue);
        maxPicker.setValue(maxValue);
        title.setText(titlePicker);

        // Changing the range can make NumberPicker turn wrapping back on, so it is switched off
        // again once the range and labels are final.
        minPicker.setWrapSelectorWheel(false);
        maxPicker.setWrapSelectorWheel(false);
    }

    public void setFormatter(NumberPicker.Formatter format) {
        minPicker.setFormatter(format);
        maxPicker.setFormatter(format);
    }
    public void setBothRange(Integer min, Integer max) {
        minPicker.setMinValue(min);
        minPicker.setMaxValue(max);
        maxPicker.setMinValue(min);
        maxPicker.setMaxValue(max);
    }
    public void setOnValueChanged(final ChooseLayoutInterface onValueChanged) {
        minPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                onValueChanged.onMinChange(oldVal, newVal);
                // When min is moved above a non-zero max, max is raised to match.
                // NumberPicker.setValue does not fire listeners, so onMaxChange is called here by
                // hand, with this picker's old and new values. changeText then runs twice in that
                // case.
                if (newVal > maxPicker.getValue() && maxPicker.getValue() != 0) {
                    maxPicker.setValue(newVal);
                    onValueChanged.onMaxChange(oldVal, newVal);
                    onValueChanged.changeText();
                }
                onValueChanged.changeText();
            }
        });

        maxPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                onValueChanged.onMaxChange(oldVal, newVal);
                // Mirror rule: max moved below a non-zero min pulls min down to the same value.
                if (newVal < minPicker.getValue() && minPicker.getValue() != 0) {
                    minPicker.setValue(newVal);
                    onValueChanged.onMinChange(oldVal, newVal);
                    onValueChanged.changeText();
                }
                onValueChanged.changeText();
            }
        });
    }

    /**
     * Null means 0; a non-null Long is narrowed with intValue, and NumberPicker clamps it to the
     * range.
     */
    public void setMinValue(Long min) {
        if (min == null)
            setMinValue(0);
        else
            setMinValue(min.intValue());
    }
    public void setMinValue(Integer min) {
        minPicker.setValue(min != null ? min : 0);
    }
    /**
     * Null selects the picker's upper bound, so an unset maximum shows the whole range.
     */
    public void setMaxValue(Long max) {
        if (max == null)
            setMaxValue(maxPicker.getMaxValue());
        else
            setMaxValue(max.intValue());
    }
    public void setMaxValue(Integer max) {
        maxPicker.setValue(max != null ? max : maxPicker.getMaxValue());
    }

}
