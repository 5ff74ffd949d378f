/*
 * Wraps another last-known-location listener. When the delivered location is null, it passes on
 * the location manager's cached lastLocation field instead, so the wrapped listener receives that
 * cached value in place of a null result.
 */
package app.geofence;

import android.location.Location;

import com.dorbevex.android.internal.location.FaLocationManager;

public class LastLocationFallbackListener implements FaLocationManager.LastKnownLocationListener {

    public final FaLocationManager locationManager;
    public final FaLocationManager.LastKnownLocationListener listener;

    public LastLocationFallbackListener(FaLocationManager locationManager, FaLocationManager.LastKnownLocationListener listener) {
        this.locationManager = locationManager;
        this.listener = listener;
    }

    @Override
    public void onLocation(Location location) {
        listener.onLocation(location != null ? location : locationManager.lastLocation);
    }

}
