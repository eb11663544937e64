/*
 * Stand-in for Google Maps (play-services-maps), which cannot be had here: see README.md.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
