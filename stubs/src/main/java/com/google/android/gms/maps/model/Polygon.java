// Stand-in for Google Maps' Polygon (not served): an outline that the stand-in GoogleMap keeps
// (points, colours) until the app removes it (remove) or clears the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {

    private final PolygonOptions options;
    private final Runnable onRemove;

    /** onRemove is run by remove(); the map that made this polygon passes what takes it off. */
    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }
}
