/*
 * Supplies device locations to the SDK from three sources: a location restored at construction
 * from a private preferences file, a synchronous last-known fix from the platform LocationManager,
 * and asynchronous last-known fixes from the Google Play Services or HMS fused clients. Every fix
 * those lookups return passes through isRecent, so anything two hours old or more is delivered as
 * null. The HMS client is created through reflection and stays null when its classes are missing,
 * so requestHmsLastLocation depends on that lookup having succeeded at construction.
 */
package com.dorbevex.android.internal.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import integration.check.Logger;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * The {@link FaLocationManager} class retrieves last known locations and restores the last location
 * persisted in {@link SharedPreferences}.
 */
public class FaLocationManager {
    public static final Logger logger = new Logger(FaLocationManager.class);
    /**
     * 3600 s × 1000 = 3,600,000 ms.
     */
    public static final long updateIntervalMillis = TimeUnit.SECONDS.toMillis(3600); // 1 hour
    private static final String HUAWEI_NOT_FOUND = "HMS Location Kit is not implemented: location features may not work on HMS devices";

    public final Context context;
    public final LocationManager locationManager;
    public final LocationPreferences preferences;
    public final FusedLocationProviderClient gmsClient;
    public final com.huawei.hms.location.FusedLocationProviderClient hmsClient;

    /**
     * Restored from preferences by the constructor; null when no provider was saved.
     */
    public Location lastLocation;

    public FaLocationManager(Context context) {

        LocationPreferences locationPreferences = new LocationPreferences(context);
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.preferences = locationPreferences;

        // Coordinates are stored as raw long bits and converted back with longBitsToDouble, which
        // round-trips every double exactly. Missing keys default to the bits of 0.0 and a time of
        // 0.
        String provider = this.preferences.prefs.getString("provider", null);
        double latitude = Double.longBitsToDouble(this.preferences.prefs.getLong("latitude", Double.doubleToLongBits(0.0)));
        double longitude = Double.longBitsToDouble(this.preferences.prefs.getLong("longitude", Double.doubleToLongBits(0.0)));
        long time = this.preferences.prefs.getLong("time", 0L);

        Location lastKnown = null;
        // The provider key decides whether anything is restored: without it, the saved coordinates
        // are ignored even if present.
        if (provider != null) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(time);
            lastKnown = location;
        }
        this.lastLocation = lastKnown;

        this.gmsClient = new FusedLocationProviderClient(context);


        // The HMS location client is optional, so it is looked up by reflection
        com.huawei.hms.location.FusedLocationProviderClient hmsLocationClient = null;
        // Looked up by reflection so this class works without HMS classes present. The client is
        // built from Configuration.INSTANCE.context, not from the constructor argument.
        try {
            Class<?> clazz = Class.forName("com.huawei.hms.location.LocationServices");
            Method fusedLocationProviderClient = clazz.getDeclaredMethod("getFusedLocationProviderClient", Context.class);
            hmsLocationClient = (com.huawei.hms.location.FusedLocationProviderClient) fusedLocationProviderClient.invoke(null, Configuration.INSTANCE.context);
        } catch (ClassNotFoundException e) {
            Configuration.logger.log(HUAWEI_NOT_FOUND, NorleNor.Severity.Info);
        } catch (NoSuchMethodException e) {
            Configuration.logger.log(HUAWEI_NOT_FOUND, NorleNor.Severity.Info);
        } catch (IllegalAccessException e) {
            Configuration.logger.log(HUAWEI_NOT_FOUND, NorleNor.Severity.Info);
        } catch (InvocationTargetException e) {
            Configuration.logger.log(HUAWEI_NOT_FOUND, NorleNor.Severity.Info);
        }
        hmsClient = hmsLocationClient;

    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Location getLastKnownLocation() {

        Location lastKnownLocation = null;

        // Fine permission selects GPS and does not fall back to the network provider if GPS has no
        // fix. Coarse permission alone selects the network provider, and having neither permission
        // yields null.
        if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else if (hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // A stale fix is discarded, so callers get either a recent location or null.
        if (lastKnownLocation != null && !isRecent(lastKnownLocation)) {
            lastKnownLocation = null;
        }
        return lastKnownLocation;
    }

    public boolean isRecent(Location location) {
        // Two hours is 7,200,000 ms. For example, a fix taken three hours ago has an age of
        // 10,800,000 ms and fails, while a fix timestamped in the future has a negative age and
        // passes.
        long maxDelayMillis = TimeUnit.HOURS.toMillis(2);
        boolean result = System.currentTimeMillis() - location.getTime() < maxDelayMillis;
        if (!result) {
            logger.debug("Location is not recent, NorleNor SDK won't process it.");
        }
        return result;
    }

    /**
     * Requests the last known location from Google Play Services.
     */

    @SuppressLint("MissingPermission")
    public final void requestGmsLastLocation(final LastKnownLocationListener listener) {
        Task<Location> lastLocation = this.gmsClient.getLastLocation();
        // Both callbacks run on the main thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        lastLocation.addOnSuccessListener(executor, new OnSuccessListener<Location>() {
            public void onSuccess(Location result) {
                logger.debug("Last known location from Google Play Services : " + (result != null ? result.toString() : null));
                // A missing or stale fix is reported to the listener as null.
                if (result != null && !isRecent(result)) result = null;
                listener.onLocation(result);
            }
        });
        lastLocation.addOnFailureListener(executor, new OnFailureListener() {
            public void onFailure(Exception e) {
                logger.log("Unable to retrieve last known location from Google Play Services : " + e.getMessage(),
                        NorleNor.Severity.Error);
                // Failure also reports null, so the listener sees null whether no fix exists, the
                // fix is stale or the request failed.
                listener.onLocation(null);
            }
        });
    }

    /**
     * Requests the last known location from Huawei Mobile Services.
     */
    @SuppressLint("MissingPermission")
    public final void requestHmsLastLocation(final LastKnownLocationListener listener) {

        // Depends on hmsClient having been created by the constructor's reflective lookup.
        Task<Location> lastLocation = this.hmsClient.getLastLocation();

        // Listeners are added without an explicit executor, unlike the GMS variant, so the thread
        // they run on is left to the HMS task.
        lastLocation.addOnSuccessListener(new OnSuccessListener<Location>() {
            public void onSuccess(Location result) {
                logger.debug("Last known location from Huawei Mobile Services : " + (result != null ? result.toString() : null));
                if (result != null && !isRecent(result)) result = null;
                listener.onLocation(result);
            }
        });
        lastLocation.addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                logger.log("Unable to retrieve last known location from Huawei Mobile Services : " + e.getMessage(),
                        NorleNor.Severity.Error);
                listener.onLocation(null);
            }
        });
    }

    /**
     * Receives a recent location, or null, from the asynchronous last-location requests.
     */
    public interface LastKnownLocationListener {
        void onLocation(Location location);
    }

    /**
     * Holds the {@link SharedPreferences} in which the {@link FaLocationManager} persists the last location.
     */
    public static final class LocationPreferences {

        public final SharedPreferences prefs;

        public LocationPreferences(Context context) {
            // Private-mode preferences file from which the constructor reads the provider,
            // latitude, longitude and time keys.
            prefs = context.getSharedPreferences("norlenor.preferences.falocationmanager", Context.MODE_PRIVATE);
        }
    }
}
