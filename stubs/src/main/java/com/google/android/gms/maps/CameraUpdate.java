// Stand-in for Google Maps' CameraUpdate (not served): a camera move made by CameraUpdateFactory
// and applied by the stand-in GoogleMap.animateCamera (it jumps; nothing is animated).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    CameraPosition getPosition() {
        return position;
    }
}
