// Stand-in for the Places compatibility library (com.google.android.libraries.places:places-compat), which
// is not served by Maven Central. The picker is any activity answering the PICK_PLACE action; it returns
// the place as extras "latitude", "longitude", "name", "address" and optionally "radius" (metres).
package com.google.android.libraries.places.compat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.Place;

public final class PlacePicker {
    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    public static final class IntentBuilder {
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE);
        }
    }

    /** The place in the picker's answer, or null when it carries no coordinates. */
    public static Place getPlace(final Intent data, Context context) {
        if (data == null || !data.hasExtra("latitude") || !data.hasExtra("longitude")) {
            return null;
        }
        final LatLng position = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return position;
            }

            @Override
            public CharSequence getName() {
                return data.getStringExtra("name");
            }

            @Override
            public CharSequence getAddress() {
                return data.getStringExtra("address");
            }
        };
    }

    /** The area around the picked place: "radius" metres each way (50 when not given). */
    public static LatLngBounds getLatLngBounds(Intent data) {
        if (data == null || !data.hasExtra("latitude") || !data.hasExtra("longitude")) {
            return null;
        }
        double latitude = data.getDoubleExtra("latitude", 0);
        double longitude = data.getDoubleExtra("longitude", 0);
        double delta = data.getDoubleExtra("radius", 50) / 111320.0;
        return new LatLngBounds(new LatLng(latitude - delta, longitude - delta), new LatLng(latitude + delta, longitude + delta));
    }
}
