// Stand-in for Google Maps' Marker (not served): a marker that the stand-in GoogleMap keeps
// (position, icon) until the app removes it (remove) or clears the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private final Runnable onRemove;

    /** onRemove is run by remove(); the map that made this marker passes what takes it off. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
