// Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which is not
// served by Maven Central. It keeps only what the app calls; the map draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
