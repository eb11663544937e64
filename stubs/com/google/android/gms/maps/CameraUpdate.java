/*
 * Stand-in for Google Maps (play-services-maps), which cannot be had here: see README.md.
 * A camera move: the point to centre on and the zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
