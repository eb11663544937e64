/*
 * Stand-in for Google Maps (play-services-maps), which cannot be had here: see README.md.
 * Keeps the camera and the markers it is given and shows them as plain text in place of a map
 * picture.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final TextView view;
    private CameraUpdate camera;
    private final List<MarkerOptions> markers = new ArrayList<>();

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map");
        if (camera != null) {
            text.append(" centred on ").append(camera.target).append(" at zoom ").append(camera.zoom);
        }
        for (MarkerOptions marker : markers) {
            text.append("\nMarker \"").append(marker.getTitle()).append("\" at ").append(marker.getPosition());
        }
        view.setText(text);
    }
}
