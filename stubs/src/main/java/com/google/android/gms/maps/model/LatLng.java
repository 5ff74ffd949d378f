// Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which is not
// served by Maven Central. It keeps only what the app calls; the map draws nothing.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
