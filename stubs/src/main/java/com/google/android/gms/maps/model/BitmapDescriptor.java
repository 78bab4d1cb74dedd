// Stand-in for Google Maps' BitmapDescriptor (not served): the marker icon image, kept as the
// Bitmap it was made from so that it can be read back (getBitmap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
