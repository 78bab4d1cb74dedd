package ir.dalrebex.user.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebView;

/**
 * A WebView whose visible area is clipped to a rectangle with rounded corners.
 */
public class RoundedWebView extends WebView {

    private static final float CORNER_RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private float cornerRadius;

    public RoundedWebView(Context context) {
        super(context);
        init(context);
    }

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The canvas is in content coordinates here, so the clip follows the scroll offset to stay on
     * the visible window.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        clipRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
