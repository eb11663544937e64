package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvalix.universityofglasgow.R;

// shows a google map view with a marker at the given location

public class GenericMapCell extends RelativeLayout implements GenericCell, OnMapReadyCallback {

    private float zoom;
    private double lat;
    private double lon;
    private GoogleMap googleMap;
    private FragmentActivity fragmentActivity;

    public GenericMapCell(Context context) {
        super(context);
        init();
    }

    public GenericMapCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericMapCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_map_cell, this);
    }

    @Override
    public void setToData(JsonNode data) {
        if (data != null) {
            // A missing "Lat", "Long" or "Zoom" key throws here; the 0 fallback only covers
            // non-numeric values.
            this.lat = data.get("Lat").asDouble(0d);
            this.lon = data.get("Long").asDouble(0d);
            this.zoom = (float) data.get("Zoom").asDouble(0d);
        }
    }

    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Camera and marker use whatever lat, lon and zoom hold now, so setToData must run before
        // the map becomes ready or the view opens at 0,0 with zoom 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom);
        googleMap.moveCamera(cameraUpdate);

        googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title("Marker"));
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;

        // The map fragment is looked up in the activity's fragment manager, not in this cell, so
        // only one map cell at a time can be found by R.id.map.
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentActivity.getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later, asynchronously.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The map fragment leaves the activity's fragment manager with its cell, or the next map
        // cell's layout finds it still there under R.id.map and fails to inflate.
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        if (!fragmentManager.isDestroyed()) {
            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.map)).commitAllowingStateLoss();
        }
    }
}
