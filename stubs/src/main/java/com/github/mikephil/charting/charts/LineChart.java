// Stand-in for MPAndroidChart's LineChart (not served): keeps the LineData, the axes and the grid
// setting the app gives it, for reading back, and draws each data set's entries as a line through
// points scaled to the view, in the set's colour and line width. The left axis (if enabled) is
// labelled by its value formatter at about five steps of its granularity, with grid lines if
// drawn; the x axis (if enabled) is labelled below by its formatter at each step of its
// granularity from the first to the last x, skipping labels that would overlap. Not drawn: the
// grid background, the right axis, axis lines, the line's values and the legend (the app turns
// them off), and circles at the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    @Override
    protected void plot(Canvas canvas, RectF area, LineData data) {
        float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y0 = Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                x0 = Math.min(x0, e.getX());
                x1 = Math.max(x1, e.getX());
                y0 = Math.min(y0, e.getY());
                y1 = Math.max(y1, e.getY());
            }
        }
        if (y0 == y1) {
            y0 -= 1f;
            y1 += 1f;
        }
        float g = Math.max(axisLeft.getGranularity(), 1e-6f);
        float step = g * (float) Math.ceil((y1 - y0) / 4f / g);
        double firstY = Math.ceil(y0 / step) * step;
        List<Float> ticks = new ArrayList<Float>();
        for (int i = 0; i < 10 && firstY + i * step <= y1; i++) {
            ticks.add((float) (firstY + i * step));
        }
        Paint left = paint(Color.DKGRAY, axisLeft.getTextSize(), axisLeft.getTypeface());
        Paint bottom = paint(Color.DKGRAY, xAxis.getTextSize(), xAxis.getTypeface());
        left.setTextAlign(Paint.Align.RIGHT);
        bottom.setTextAlign(Paint.Align.CENTER);
        float leftWidth = 0f;
        for (float y : ticks) {
            leftWidth = Math.max(leftWidth, axisLeft.isEnabled() ? left.measureText(label(axisLeft, y)) : 0f);
        }
        RectF plot = new RectF(area.left + (axisLeft.isEnabled() ? leftWidth + dp(axisLeft.getXOffset()) : 0f),
                area.top + left.getTextSize() / 2f, area.right - dp(4f),
                area.bottom - (xAxis.isEnabled() ? bottom.getTextSize() + dp(xAxis.getYOffset()) : left.getTextSize() / 2f));
        Paint grid = paint(Color.LTGRAY, 0f, null);
        for (float y : ticks) {
            float py = along(y, y0, y1, plot.bottom, -plot.height());
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(plot.left, py, plot.right, py, grid);
            }
            if (axisLeft.isEnabled()) {
                canvas.drawText(label(axisLeft, y), plot.left - dp(axisLeft.getXOffset()), py + left.getTextSize() / 3f, left);
            }
        }
        float gx = Math.max(xAxis.getGranularity(), (x1 - x0) / 500f);
        double firstX = Math.ceil(x0 / gx) * gx;
        float lastRight = -Float.MAX_VALUE;
        for (int i = 0; xAxis.isEnabled() && gx > 0 && firstX + i * gx <= x1; i++) {
            String text = label(xAxis, (float) (firstX + i * gx));
            float half = bottom.measureText(text) / 2f;
            float px = along((float) (firstX + i * gx), x0, x1, plot.left, plot.width());
            px = Math.max(area.left + half, Math.min(area.right - half, px));
            if (px - half > lastRight) {
                canvas.drawText(text, px, area.bottom - bottom.descent(), bottom);
                lastRight = px + half;
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            Paint line = paint(color(set, 0), 0f, null);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = along(e.getX(), x0, x1, plot.left, plot.width());
                float py = along(e.getY(), y0, y1, plot.bottom, -plot.height());
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, line);
        }
    }

    /**
     * Where value falls on a span of length pixels from start, as v0..v1 maps onto it (the middle
     * if v0 == v1).
     */
    private static float along(float value, float v0, float v1, float start, float length) {
        return v0 == v1 ? start + length / 2f : start + (value - v0) / (v1 - v0) * length;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() == null ? String.valueOf(value) : axis.getValueFormatter().getFormattedValue(value, axis);
    }
}
