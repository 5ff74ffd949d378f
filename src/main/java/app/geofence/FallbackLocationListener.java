/*
 * Wraps another last-known-location listener. When the delivered location is null, it forwards the
 * location manager's cached lastLocation field instead, so the wrapped listener gets that cached
 * value in place of null.
 */
package app.geofence;

import android.location.Location;

import com.dorbevex.android.internal.location.FaLocationManager;

public class FallbackLocationListener implements FaLocationManager.LastKnownLocationListener {

    public final FaLocationManager locationManager;
    public final FaLocationManager.LastKnownLocationListener listener;

    public FallbackLocationListener(FaLocationManager locationManager, FaLocationManager.LastKnownLocationListener listener) {
        this.locationManager = locationManager;
        this.listener = listener;
    }

    @Override
    public void onLocation(Location location) {
        listener.onLocation(location != null ? location : locationManager.lastLocation);
    }

}
