// Stand-in for MPAndroidChart's Chart (not served): the base of the stand-in LineChart and
// PieChart, a plain View that keeps what the app sets (data, description, legend, extra offsets,
// value-selected listener) so that it can be read back, and in onDraw hands the area inside the
// padding and extra offsets (dp) to its subclass, which plots the data there. The description is
// not drawn (the app sets it empty); nothing is touched, zoomed or animated.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    private final Legend legend = new Legend();
    private Description description = new Description();
    private T data;
    private OnChartValueSelectedListener selectionListener;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (area.width() > 0 && area.height() > 0) {
            plot(canvas, area, data);
        }
    }

    /** Draws the data inside area (view pixels). */
    protected abstract void plot(Canvas canvas, RectF area, T data);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** A fill paint in the colour, with the text size (dp) and typeface (null: the default). */
    protected Paint paint(int color, float textSizeDp, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp(textSizeDp));
        paint.setTypeface(typeface);
        return paint;
    }

    /** The data set's colour for entry i (its colours repeat); grey if it has none. */
    protected static int color(DataSet<?> set, int i) {
        return set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size());
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    /** Nothing is animated: the chart is redrawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraOffsets[0] = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraOffsets[1] = offset;
    }

    /** left, top, right, bottom. */
    public float[] getExtraOffsets() {
        return extraOffsets.clone();
    }
}
