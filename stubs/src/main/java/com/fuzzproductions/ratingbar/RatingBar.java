// Stand-in for fuzzproductions' RatingBar (not served): a View that shows five stars (drawn as
// squares, filled up to the rating) and holds the rating for the app to read (getRating). Unless
// it is an indicator (setIsIndicator), a user's tap sets the rating to the star tapped, counted
// from the start side of its layout direction.
package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {

    private static final int MAX = 5;

    private final Paint filled = new Paint();
    private final Paint empty = new Paint();
    private float rating;
    private boolean isIndicator;

    public RatingBar(Context context) {
        super(context);
        init();
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        filled.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        empty.setColor(Color.LTGRAY);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(MAX, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                x = getWidth() - x;
            }
            int star = (int) (x * MAX / getWidth()) + 1;
            setRating(Math.max(1, Math.min(MAX, star)));
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) MAX;
        float side = Math.min(cell, getHeight()) * 0.8f;
        float top = (getHeight() - side) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < MAX; i++) {
            float left = (rtl ? MAX - 1 - i : i) * cell + (cell - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, i < Math.round(rating) ? filled : empty);
        }
    }
}
