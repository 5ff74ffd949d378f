/*
 * Puts the delivered location, which may be null, into the first slot of a caller-supplied array.
 * It then counts down the latch, releasing any thread waiting on it to read that slot.
 */
package app.geofence;

import android.location.Location;

import com.dorbevex.android.internal.location.FaLocationManager;

import java.util.concurrent.CountDownLatch;

public class LocationWaitListener implements FaLocationManager.LastKnownLocationListener {

    public final Location[] locations;
    public final CountDownLatch latch;

    public LocationWaitListener(FaLocationManager locationManager, Location[] locations, CountDownLatch latch) {
        this.locations = locations;
        this.latch = latch;
    }

    @Override
    public void onLocation(Location location) {
        locations[0] = location;
        latch.countDown();
    }

}
