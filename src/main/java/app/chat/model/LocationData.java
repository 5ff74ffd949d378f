/*
 * Holds a shared location and converts it to and from JSON. Its toString supplies the text that
 * ChatMessage shows when a message has no text.
 */
package app.chat.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.Place;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * A location shared in the chat: coordinates, the accuracy radius in metres and a label.
 */
public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public String label;

    public LocationData(double latitude, double longitude, float accuracy, String label) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.label = label;
    }

    /**
     * A place picked by the user; the accuracy is half the diagonal of the picked area.
     */
    public LocationData(Place place, LatLngBounds bounds) {
        LatLng position = place.getLatLng();
        this.latitude = position.latitude;
        this.longitude = position.longitude;
        float[] distance = new float[1];
        // distanceBetween writes the distance in metres from the south-west to the north-east
        // corner into distance[0]; a 1000 m diagonal gives an accuracy of 500.
        android.location.Location.distanceBetween(bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude, distance);
        this.accuracy = distance[0] / 2;
        CharSequence name = place.getName();
        CharSequence address = place.getAddress();
        // A non-empty name is preferred; otherwise the address is used even when empty, and null
        // only when both are missing.
        this.label = name != null && name.length() > 0 ? name.toString() : address != null ? address.toString() : null;
    }

    public static LocationData fromJson(JSONObject json) {
        // Missing coordinates and accuracy become 0.
        return new LocationData(json.optDouble("latitude", 0), json.optDouble("longitude", 0),
                (float) json.optDouble("accuracy", 0), json.has("label") ? json.optString("label") : null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        json.put("accuracy", accuracy);
        if (label != null) json.put("label", label);
        return json;
    }

    @Override
    public String toString() {
        // Locale.US keeps a decimal point whatever the device locale: 48.8566, 2.3522 prints as
        // "48.856600, 2.352200".
        return label != null ? label : String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }
}
