// Stand-in for MPAndroidChart's PieChart (not served): keeps the PieData and the pie settings the
// app gives it (percent values, hole, entry labels and their typeface, highlighted values), for
// reading back, and draws each entry as a slice, clockwise from the top, sized by its share of the
// total, in its data set's colours (repeating), and, if the set draws values, each value (as a
// percentage if enabled) through the set's value formatter, inside or just outside its slice as the
// set's value position says. The legend, if enabled, is a column of the entries' labels, each with
// its colour (circle or square; on the right for right-to-left), at the top left or top right (else
// centre), beside the pie unless drawn inside. Not drawn, as the app turns them off or clears
// them: the hole, entry labels on the slices, value lines (transparent) and highlights.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private Typeface entryLabelTypeface;
    private Highlight[] highlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    public Typeface getEntryLabelTypeface() {
        return entryLabelTypeface;
    }

    /** null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    @Override
    protected void plot(Canvas canvas, RectF area, PieData data) {
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getValues()) {
            total += e.getValue();
        }
        Legend legend = getLegend();
        if (legend.isEnabled()) {
            area = drawLegend(canvas, area, set, legend);
        }
        if (total <= 0f) {
            return;
        }
        Paint values = paint(Color.DKGRAY, set.getValueTextSize(), set.getValueTypeface());
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2f
                - (outside && set.isDrawValuesEnabled() ? values.getTextSize() * 1.5f : 0f);
        float cx = area.centerX(), cy = area.centerY();
        RectF pie = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f;
            if (sweep > 0f) {
                canvas.drawArc(pie, angle, sweep, true, paint(color(set, i), 0f, null));
            }
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                String text = set.getValueFormatter() == null ? String.valueOf(value)
                        : set.getValueFormatter().getFormattedValue(value, e, 0, new ViewPortHandler());
                float r = outside ? radius + values.getTextSize() / 2f : radius * 0.6f;
                values.setTextAlign(!outside || Math.abs(Math.cos(middle)) < 0.3 ? Paint.Align.CENTER
                        : Math.cos(middle) > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, cx + r * (float) Math.cos(middle), cy + r * (float) Math.sin(middle) + values.getTextSize() / 3f, values);
            }
        }
    }

    /** Draws the legend's column at the top of the area and returns the area beside it, for the pie. */
    private RectF drawLegend(Canvas canvas, RectF area, PieDataSet set, Legend legend) {
        Paint text = paint(Color.DKGRAY, legend.getTextSize(), legend.getTypeface());
        float size = text.getTextSize(), width = 0f;
        for (PieEntry e : set.getValues()) {
            width = Math.max(width, text.measureText(String.valueOf(e.getLabel())) + size * 1.5f);
        }
        Legend.LegendHorizontalAlignment align = legend.getHorizontalAlignment();
        float left = align == Legend.LegendHorizontalAlignment.LEFT ? area.left + dp(legend.getXOffset())
                : align == Legend.LegendHorizontalAlignment.RIGHT ? area.right - dp(legend.getXOffset()) - width
                : area.centerX() - width / 2f;
        boolean rtl = legend.getDirection() == Legend.LegendDirection.RIGHT_TO_LEFT;
        text.setTextAlign(rtl ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float y = area.top + dp(legend.getYOffset()) + (size * 1.4f + dp(legend.getYEntrySpace())) * i + size / 2f;
            float formX = rtl ? left + width - size / 2f : left + size / 2f;
            Paint form = paint(color(set, i), 0f, null);
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(formX, y, size / 2f, form);
            } else {
                canvas.drawRect(formX - size / 2f, y - size / 2f, formX + size / 2f, y + size / 2f, form);
            }
            canvas.drawText(String.valueOf(set.getEntryForIndex(i).getLabel()), rtl ? formX - size : formX + size, y + size / 3f, text);
        }
        return legend.isDrawInsideEnabled() ? area
                : align == Legend.LegendHorizontalAlignment.LEFT ? new RectF(left + width, area.top, area.right, area.bottom)
                : align == Legend.LegendHorizontalAlignment.RIGHT ? new RectF(area.left, area.top, left, area.bottom) : area;
    }
}
