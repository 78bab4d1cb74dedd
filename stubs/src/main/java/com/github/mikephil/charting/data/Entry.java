// Stand-in for MPAndroidChart's Entry (not served): one chart point (x, y), as the app makes them
// for its LineChart and as value listeners and formatters receive them.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
