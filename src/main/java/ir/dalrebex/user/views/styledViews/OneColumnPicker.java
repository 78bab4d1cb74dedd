/*
 * A single NumberPicker with a title and a close button, inflated from picker_one_column and used
 * inside a bottom-sheet panel. initialInfo does all the setup in one call: range, labels, change
 * listener, close behaviour, starting value and title. setRange, setFormatter and setValue adjust
 * the picker afterwards.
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

public class OneColumnPicker extends LinearLayout {

    NumberPicker picker;
    TextView title;

    Button btnClose;

    Context mContext;

    public OneColumnPicker(Context context) {
        super(context);
        init(context);
    }

    public OneColumnPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OneColumnPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


// Private

    private void init(Context context) {

        mContext = context;

        inflate(mContext, R.layout.picker_one_column, this);

        picker = (NumberPicker) findViewById(R.id.picker);
        btnClose = (Button) findViewById(R.id.btnClose);

        title = (TextView) findViewById(R.id.titlePicker);

    }


    public void initialInfo(Integer minRange, Integer maxRange, String[] values , final RelativeLayout relativeLayout , final BottomSheetBehavior bottomSheetBehavior, ChooseLayoutInterface onValueChanged , String Title){
        // The range is set before the labels because NumberPicker rejects a displayed-values array
        // shorter than max minus min plus one. For example, min 0 and max 4 need at least 5
        // strings, while null shows plain numbers.
        setRange(minRange , maxRange);
        picker.setDisplayedValues(values);
        setOnValueChanged(onValueChanged);

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close collapses the bottom sheet passed in and hides the passed layout; both are
                // captured by this listener.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                relativeLayout.setVisibility(GONE);
            }
        });

        // Starts at the lowest value. NumberPicker.setValue does not fire the change listener, so
        // no callback runs here.
        picker.setValue(minRange);
        title .setText(Title);
    }

    public void setFormatter(NumberPicker.Formatter formatter) {
        picker.setFormatter(formatter);
    }


    public void setRange(Integer min, Integer max) {

        picker.setMinValue(min);
        picker.setMaxValue(max);

        // With wrapping off, scrolling stops at the ends instead of jumping from max back to min.
        picker.setWrapSelectorWheel(false);
    }

    public void setOnValueChanged(final ChooseLayoutInterface onValueChanged) {
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldval, int newval) {
                // Every change is reported as onMinChange, followed by changeText; onValueChanged
                // must not be null.
                onValueChanged.onMinChange(oldval , newval);
                onValueChanged.changeText();
            }
        });
    }

    public void setValue(Integer value) {
        // With wrapping off, NumberPicker clamps a value outside the range to the nearest bound.
        picker.setValue(value);
    }


}
