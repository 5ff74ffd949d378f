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

import integration.check.Logger2;

import e.j.a.c.e.j.h.o;
import e.j.a.c.j.a;
import e.j.a.c.j.b0_2;
import e.j.a.c.n.e0_2;
import e.j.a.c.n.g;
import e.j.a.c.n.i;
import e.k.d.a.f;
import location.data.d;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * The {@link FaLocationManager} class retrieves last known locations and restores the last location
 * persisted in {@link SharedPreferences}.
 */
public class FaLocationManager {
    public static final Logger2 logger = new Logger2(FaLocationManager.class);
    public static final long updateIntervalMillis = TimeUnit.SECONDS.toMillis(3600); // 1 hour
    private static final String HUAWEI_NOT_FOUND = "HMS Location Kit is not implemented: location features may not work on HMS devices";

    public final Context context;
    public final LocationManager locationManager;
    public final LocationPreferences preferences;
    public final a gmsClient;
    public final d hmsClient;

    public Location lastLocation;

    public FaLocationManager(Context context) {

        LocationPreferences locationPreferences = new LocationPreferences(context);
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.preferences = locationPreferences;

        String provider = this.preferences.prefs.getString("provider", null);
        double latitude = Double.longBitsToDouble(this.preferences.prefs.getLong("latitude", Double.doubleToLongBits(0.0)));
        double longitude = Double.longBitsToDouble(this.preferences.prefs.getLong("longitude", Double.doubleToLongBits(0.0)));
        long time = this.preferences.prefs.getLong("time", 0L);

        Location lastKnown = null;
        if (provider != null) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(time);
            lastKnown = location;
        }
        this.lastLocation = lastKnown;

        e.j.a.c.e.j.a<e.j.a.c.e.j.a.d.c> LOCATION_SERVICES_API = e.j.a.c.j.e_2.a;
        this.gmsClient = new a(context);


        // The HMS location client is optional, so it is looked up by reflection
        d hmsLocationClient = null;
        try {
            Class<?> clazz = Class.forName("e.k.e.d.m");
            Method fusedLocationProviderClient = clazz.getDeclaredMethod("getFusedLocationProviderClient", Context.class);
            hmsLocationClient = (d) fusedLocationProviderClient.invoke(null, Configuration.INSTANCE.context);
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
        return w.i.d.a.a(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Location getLastKnownLocation() {

        Location lastKnownLocation = null;

        if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else if (hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (lastKnownLocation != null && !isRecent(lastKnownLocation)) {
            lastKnownLocation = null;
        }
        return lastKnownLocation;
    }

    public boolean isRecent(Location location) {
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
        o.a builder = new o.a<>();
        builder.a_4 = new b0_2(this.gmsClient);
        builder.d = 2414;
        g<Location> lastLocation = this.gmsClient.c(0, builder.a());
        Executor executor = i.a;
        ((e0_2) lastLocation).d(executor, new e.j.a.c.n.e_2<Location>() {
            public void onSuccess(Location result) {
                logger.debug("Last known location from Google Play Services : " + (result != null ? result.toString() : null));
                if (result != null && !isRecent(result)) result = null;
                listener.onLocation(result);
            }
        });
        ((e0_2) lastLocation).c(executor, new e.j.a.c.n.d() {
            public void onFailure(Exception e) {
                logger.log("Unable to retrieve last known location from Google Play Services : " + e.getMessage(),
                        NorleNor.Severity.Error);
                listener.onLocation(null);
            }
        });
    }

    /**
     * Requests the last known location from Huawei Mobile Services.
     */
    @SuppressLint("MissingPermission")
    public final void requestHmsLastLocation(final LastKnownLocationListener listener) {

        com.huawei.hms.support.api.a.a.b.a.a().c();

        f<Location> lastLocation = this.hmsClient.a.a();

        lastLocation.b(new e.k.d.a.e_2<Location>() {
            public void onSuccess(Location result) {
                logger.debug("Last known location from Huawei Mobile Services : " + (result != null ? result.toString() : null));
                if (result != null && !isRecent(result)) result = null;
                listener.onLocation(result);
            }
        });
        lastLocation.a(new e.k.d.a.d() {
            public void onFailure(Exception e) {
                logger.log("Unable to retrieve last known location from Huawei Mobile Services : " + e.getMessage(),
                        NorleNor.Severity.Error);
                listener.onLocation(null);
            }
        });
    }

    public interface LastKnownLocationListener {
        void onLocation(Location location);
    }

    /**
     * Holds the {@link SharedPreferences} in which the {@link FaLocationManager} persists the last location.
     */
    public static final class LocationPreferences {

        public final SharedPreferences prefs;

        public LocationPreferences(Context context) {
            prefs = context.getSharedPreferences("norlenor.preferences.falocationmanager", Context.MODE_PRIVATE);
        }
    }
}
