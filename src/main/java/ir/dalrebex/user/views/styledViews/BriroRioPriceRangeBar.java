/*
 * Wraps a RangeSeekBar that moves over tick indices and shows the chosen span as text under a
 * title and unit. setRangeBarField supplies the price table and factor. After that, the getters
 * turn the selected indices back into prices as longTarget[index] * factor. The setters go the
 * other way, finding the tick whose bracket holds a price. Every change, whether from dragging or
 * from setMinValue/setMaxValue, rebuilds the content text from the scaled min and max through
 * PriceUtility.showPriceFilter.
 */
package ir.dalrebex.user.views.styledViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ir.dalrebex.user.R;
import ir.dalrebex.user.views.styledViews.RangeBar.PriceUtility;
import ir.dalrebex.user.views.styledViews.RangeBar.RangeSeekBar;

public class BriroRioPriceRangeBar extends LinearLayout {

    private RangeSeekBar rangeBar;
    StyledTextView title, content, unit;
    /**
     * Price of each tick, unscaled; the seek bar only knows the positions 0 to length - 1, and
     * this array maps each position back to a value.
     */
    long[] longTarget;
    /**
     * Multiplier applied to every entry of longTarget; it stays 1 unless setRangeBarField is given
     * a non-zero factor.
     */
    int factor = 1;
    Context context;

    public BriroRioPriceRangeBar(Context context) {
        super(context);
        init(context);
    }

    public BriroRioPriceRangeBar(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    @TargetApi(11)
    public BriroRioPriceRangeBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public BriroRioPriceRangeBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @TargetApi(11)
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.brirorio_rangebar, this);

        rangeBar = findViewById(R.id.rangeBar);

        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        unit = findViewById(R.id.unit);

        // With notification on while dragging, the listener below refreshes the text on every
        // move, not only on release.
        rangeBar.setNotifyWhileDragging(true);
        // Mirrors the bar horizontally, so tick 0 is drawn at the right-hand end.
        rangeBar.setScaleX(-1);

        setIsRangeBar(true);

        rangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                setContent();
            }
        });
    }



    public void setContent() {
        setContent(new PriceUtility(context).showPriceFilter(getMinValue(), getMaxValue()));
    }

    public RangeSeekBar getRangeBar() {
        return rangeBar;
    }
    public StyledTextView getTitle() { return title; }
    public StyledTextView getContent() { return content; }
    public StyledTextView getUnit() { return unit; }

    public void setUnit(String text) {
        unit.setText(" " + text);
    }
    public void setTitle(String text) {
        title.setText(text+" : ");
    }
    public void setIsRangeBar(boolean isRangeBar) {
        rangeBar.setSingleThumb(!isRangeBar);
    }

    private void setContent(String text) {
        content.setText(text);
    }

    /**
     * Must be called before any value getter or setter, since they all read longTarget; target
     * needs at least one entry. A factor of 0 is ignored and the previous factor is kept.
     */
    public void setRangeBarField(String title, String unit, long[] target, int factor) {
        longTarget = target;
        if (factor != 0)
            this.factor = factor;
        setTitle(title);
        setUnit(unit);
        int tickStart = 0;
        int tickEnd = target.length - 1;
        getRangeBar().setRangeValues(tickStart, tickEnd);
        setContent(new PriceUtility(context).showPriceFilter(getMinValue(), getMaxValue()));
    }

    public long getMinValue()
    {
        // Casts the selected position to an int index and falls back to the first price if it is
        // out of range; e.g. target {0, 100, 200}, factor 1000 and position 1 give 100000.
        return (int)getRangeBar().getSelectedMinValue() >= 0 && (int)getRangeBar().getSelectedMinValue() < longTarget.length ? longTarget[(int)getRangeBar().getSelectedMinValue()] * factor : longTarget[0] * factor;
    }

    public long getMinimumValue() {
        return longTarget[0] * factor;
    }
    public long getStringMinimumValue() {
        return 0;
    }
    public long getMaximumValue() {
        return longTarget[longTarget.length - 1] * factor;
    }
    /**
     * Finds the tick whose bracket [longTarget[i]*factor, longTarget[i+1]*factor) contains value;
     * with {0, 100, 200} and factor 1000, 150000 gives index 1 and 250000 reaches the last index,
     * 2.
     */
    public void setMaxValue(long value) {
        long valueItem = 0;
        if (value < longTarget[0]) valueItem = 0;

        for(int i = 0; i < longTarget.length - 1; i++)
            if ( longTarget[i]*factor <=  value &&  value < longTarget[i+1]*factor)
                valueItem = i;

        if (value >= longTarget[longTarget.length - 1]*factor)
            valueItem = longTarget.length - 1;
        getRangeBar().setSelectedMaxValue(valueItem);
        setContent();
    }
    public void setMinValue(long value) {
        long valueItem = 0;
        if (value < longTarget[0]) valueItem = 0;

        for(int i = 0; i < longTarget.length - 1; i++)
            if ( longTarget[i]*factor <=  value &&  value < longTarget[i+1]*factor)
                valueItem = i;

        if (value >= longTarget[longTarget.length - 1]*factor)
            valueItem = longTarget.length - 1;
        getRangeBar().setSelectedMinValue(valueItem);
        setContent();
    }
    public long getMaxValue()
    {
        // Same lookup as getMinValue, but an out-of-range position falls back to the last price.
        return (int)getRangeBar().getSelectedMaxValue() >= 0 && (int)getRangeBar().getSelectedMaxValue() < longTarget.length ? longTarget[(int)getRangeBar().getSelectedMaxValue()]*factor : longTarget[longTarget.length - 1] * factor;
    }
}
