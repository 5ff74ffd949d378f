/*
 * Stores the delivered location, which may be null, in the first slot of a caller-supplied array.
 * It then counts down the latch, so a thread waiting on the latch can read the result from that
 * slot afterwards.
 */
package app.geofence;

import android.location.Location;

import com.dorbevex.android.internal.location.FaLocationManager;

import java.util.concurrent.CountDownLatch;

public class LocationCaptureListener implements FaLocationManager.LastKnownLocationListener {

    public final Location[] locations;
    public final CountDownLatch latch;

    public LocationCaptureListener(FaLocationManager locationManager, Location[] locations, CountDownLatch latch) {
        this.locations = locations;
        this.latch = latch;
    }

    @Override
    public void onLocation(Location location) {
        locations[0] = location;
        latch.countDown();
    }

}
