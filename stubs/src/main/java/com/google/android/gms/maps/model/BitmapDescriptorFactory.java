// Stand-in for Google Maps' BitmapDescriptorFactory (not served): makes a marker icon from the
// Bitmap the app draws (fromBitmap), the only factory call the app makes.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
