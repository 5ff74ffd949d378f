// Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which is not
// served by Maven Central. It keeps only what the app calls; the map draws nothing.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** Returns 0 (success), as the real one does once Play services are there. */
    public static int initialize(Context context) {
        return 0;
    }
}
