// Stand-in for the Places compatibility library (com.google.android.libraries.places:places-compat), which
// is not served by Maven Central. The picker is any activity answering the PICK_PLACE action; it returns
// the place as extras "latitude", "longitude", "name", "address" and optionally "radius" (metres).
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getName();

    CharSequence getAddress();
}
