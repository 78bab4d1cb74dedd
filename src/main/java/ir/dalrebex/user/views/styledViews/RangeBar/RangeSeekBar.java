package ir.dalrebex.user.views.styledViews.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import ir.dalrebex.user.R;

import java.math.BigDecimal;

/**
 * A horizontal bar with two thumbs (or one, see setSingleThumb) that select a range between an
 * absolute minimum and maximum. The values are numbers of the absolute-min type: whatever Number
 * is handed to setSelectedMinValue/setSelectedMaxValue, the getters return the type given to
 * setRangeValues (Integer for setRangeValues(0, 9)). The type parameter is unbounded on purpose,
 * so that raw users see Object in the listener and getters.
 */
public class RangeSeekBar<T> extends View {

    private static final int DEFAULT_MIN = 0;
    private static final int DEFAULT_MAX = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private T absoluteMinValue;
    private T absoluteMaxValue;
    private NumberType numberType;
    private double absoluteMinValuePrim;
    private double absoluteMaxValuePrim;

    /**
     * Thumb positions in [0, 1] along the bar.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;

    private boolean notifyWhileDragging = false;
    private boolean singleThumb = false;
    private Thumb pressedThumb = null;

    private OnRangeSeekBarChangeListener<T> listener;

    private float thumbRadius;
    private float barHeight;
    private int activeColor;
    private int inactiveColor;

    public RangeSeekBar(Context context) {
        super(context);
        init(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressWarnings("unchecked")
    private void init(Context context) {
        thumbRadius = dp(context, 10);
        barHeight = dp(context, 3);
        activeColor = ContextCompat.getColor(context, R.color.blue);
        inactiveColor = Color.LTGRAY;

        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barHeight);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(dp(context, 2));
        thumbStrokePaint.setColor(activeColor);

        setRangeValues((T) Integer.valueOf(DEFAULT_MIN), (T) Integer.valueOf(DEFAULT_MAX));
        setFocusable(true);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    // region Values

    /**
     * Sets the absolute range and selects all of it. The type of minValue decides the type of every
     * value this bar returns.
     */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        numberType = NumberType.fromNumber((Number) minValue);
        absoluteMinValuePrim = ((Number) minValue).doubleValue();
        absoluteMaxValuePrim = ((Number) maxValue).doubleValue();
        normalizedMinValue = 0d;
        normalizedMaxValue = 1d;
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * In single-thumb mode this is always the absolute minimum.
     */
    public T getSelectedMinValue() {
        return normalizedToValue(singleThumb ? 0d : normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * Accepts any Number (a Long on an Integer bar, say); the value is clamped to the range and
     * never passes the max thumb.
     */
    public void setSelectedMinValue(T value) {
        setNormalizedMinValue(valueToNormalized(value));
    }

    /**
     * Accepts any Number; the value is clamped to the range and never passes the min thumb.
     */
    public void setSelectedMaxValue(T value) {
        setNormalizedMaxValue(valueToNormalized(value));
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    /**
     * True shows only the max thumb; the range then starts at the absolute minimum.
     */
    public void setSingleThumb(boolean singleThumb) {
        this.singleThumb = singleThumb;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private void setNormalizedMinValue(double value) {
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        double lowest = singleThumb ? 0d : normalizedMinValue;
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, lowest)));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        double v = absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim);
        return (T) numberType.toNumber(v);
    }

    private double valueToNormalized(T value) {
        if (absoluteMaxValuePrim == absoluteMinValuePrim) {
            return 0d;
        }
        double v = ((Number) value).doubleValue();
        return (v - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    /**
     * Integer-like ranges snap the thumbs to whole values once a drag ends.
     */
    private double snap(double normalized) {
        if (!numberType.isIntegral() || absoluteMaxValuePrim == absoluteMinValuePrim) {
            return normalized;
        }
        double span = absoluteMaxValuePrim - absoluteMinValuePrim;
        return Math.round(normalized * span) / span;
    }

    // endregion

    // region Drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) dp(getContext(), 200);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) Math.ceil(2 * thumbRadius + dp(getContext(), 8)) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    private float barStart() {
        return getPaddingLeft() + thumbRadius + thumbStrokePaint.getStrokeWidth();
    }

    private float barEnd() {
        return getWidth() - getPaddingRight() - thumbRadius - thumbStrokePaint.getStrokeWidth();
    }

    private float normalizedToScreen(double normalized) {
        return (float) (barStart() + normalized * (barEnd() - barStart()));
    }

    private double screenToNormalized(float x) {
        float length = barEnd() - barStart();
        if (length <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - barStart()) / length));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = normalizedToScreen(singleThumb ? 0d : normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);

        barPaint.setColor(inactiveColor);
        canvas.drawLine(barStart(), centerY, barEnd(), centerY, barPaint);
        barPaint.setColor(activeColor);
        canvas.drawLine(minX, centerY, maxX, centerY, barPaint);

        if (!singleThumb) {
            drawThumb(canvas, minX, centerY, pressedThumb == Thumb.MIN);
        }
        drawThumb(canvas, maxX, centerY, pressedThumb == Thumb.MAX);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        thumbPaint.setColor(pressed ? activeColor : Color.WHITE);
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbStrokePaint);
    }

    // endregion

    // region Touch

    /**
     * Touch coordinates arrive in this view's own space, so a mirrored bar (setScaleX(-1)) drags
     * the way it is drawn.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = pickThumb(event.getX());
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(event.getX());
                if (notifyWhileDragging) {
                    notifyListener();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(event.getX());
                    if (notifyWhileDragging) {
                        notifyListener();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    moveThumb(event.getX());
                    if (pressedThumb == Thumb.MIN) {
                        setNormalizedMinValue(snap(normalizedMinValue));
                    } else {
                        setNormalizedMaxValue(snap(normalizedMaxValue));
                    }
                    pressedThumb = null;
                    notifyListener();
                }
                setPressed(false);
                performClick();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = null;
                setPressed(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The thumb nearer to the touch moves; when both sit on the same spot, the one that can move
     * toward the touch is taken.
     */
    private Thumb pickThumb(float x) {
        if (singleThumb) {
            return Thumb.MAX;
        }
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        float toMin = Math.abs(x - minX);
        float toMax = Math.abs(x - maxX);
        if (toMin == toMax) {
            return x < minX ? Thumb.MIN : Thumb.MAX;
        }
        return toMin < toMax ? Thumb.MIN : Thumb.MAX;
    }

    private void moveThumb(float x) {
        if (pressedThumb == Thumb.MIN) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (pressedThumb == Thumb.MAX) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    // endregion

    private enum Thumb {
        MIN, MAX
    }

    /**
     * The Number types a range can be given in, and how a double turns back into each.
     */
    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        static NumberType fromNumber(Number value) {
            if (value instanceof Long) return LONG;
            if (value instanceof Double) return DOUBLE;
            if (value instanceof Integer) return INTEGER;
            if (value instanceof Float) return FLOAT;
            if (value instanceof Short) return SHORT;
            if (value instanceof Byte) return BYTE;
            if (value instanceof BigDecimal) return BIG_DECIMAL;
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        boolean isIntegral() {
            return this == LONG || this == INTEGER || this == SHORT || this == BYTE;
        }

        Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return Long.valueOf(Math.round(value));
                case DOUBLE:
                    return Double.valueOf(value);
                case INTEGER:
                    return Integer.valueOf((int) Math.round(value));
                case FLOAT:
                    return Float.valueOf((float) value);
                case SHORT:
                    return Short.valueOf((short) Math.round(value));
                case BYTE:
                    return Byte.valueOf((byte) Math.round(value));
                default:
                    return BigDecimal.valueOf(value);
            }
        }
    }

    /**
     * Told about a new selection when a drag ends, and on every move when notifyWhileDragging is
     * set. Values set in code are not reported.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
