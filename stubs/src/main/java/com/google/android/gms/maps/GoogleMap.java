// Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which is not
// served by Maven Central. It keeps only what the app calls; the map draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng cameraTarget;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }
}
