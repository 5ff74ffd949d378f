package com.dorbevex.android.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.norlenor.NorleNor;
import com.norlenor.internal.OptInNotificationsState;

import integration.check.Logger;
import integration.check.NotificationAuthorization;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.location.GeofenceService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Provides configuration options for the NorleNor SDK.
 * <p>
 * Contains methods to retrieve some information about the runtime environment or the application.
 */
public enum Configuration {
    /**
     * The single enum constant makes this a process-wide singleton. The static helpers read its
     * fields, so context (and for some helpers, preferences) must be set before calling them, or
     * they throw NullPointerException.
     */
    INSTANCE;

    public static final Logger logger = new Logger(Configuration.class);

    public static final String deviceModel = Build.DEVICE;

    public static final String osVersion = Build.VERSION.RELEASE;

    /**
     * volatile makes a write on one thread visible to readers on other threads without locking.
     */
    public static volatile boolean canCollectLocationLogs;

    // OptIn Notifications
    public OptInNotificationsState optInNotificationsState;

    // Platform settings
    public Context context;

    /**
     * getPackageInfo fills this lazily. It stays null while the package lookup keeps failing.
     */
    public PackageInfo packageInfo = null;

    public boolean initialized = false;

    public SharedPreferences preferences;

    public String apiKey;
    public String countryCode;
    /**
     * Cache for getIdiom. Once set it is never recomputed.
     */
    public String idiom;


    /**
     * @return "tablet", "wearable" or "phone" depending on the device.
     */
    public static String getIdiom() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        // The first result is cached for the life of the process, including the "phone" fallback
        // after an error.
        if (runtimeConfig.idiom != null) {
            return runtimeConfig.idiom;
        }
        String idiom;
        try {
            DisplayMetrics metrics = runtimeConfig.context.getResources().getDisplayMetrics();
            // Physical size per axis is pixels divided by dots per inch. Example: 1080 x 1920 px
            // at 440 dpi gives 2.45 x 4.36 in, a diagonal of about 5.0 in, so "phone".
            float widthInches = metrics.widthPixels / metrics.xdpi;
            float heightInches = metrics.heightPixels / metrics.ydpi;
            // screens with a diagonal of at least 6 inches count as tablets
            if (Math.sqrt(Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0)) >= 6.0) {
                // The size test runs first, so a large screen is reported as a tablet even if the
                // watch feature is present.
                idiom = "tablet";
            } else if (isWearable()) {
                idiom = "wearable";
            } else {
                idiom = "phone";
            }
        } catch (Exception e) {
            logger.error("An issue occured when determining idioms", e);
            idiom = "phone";
        }
        runtimeConfig.idiom = idiom;
        return runtimeConfig.idiom;
    }

    public static String getLocale() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        // Before API 24 only the single locale field exists. From API 24 the first entry of the
        // list is the preferred locale. The result has the form "en_US".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return runtimeConfig.context.getResources().getConfiguration().locale.toString();
        } else {
            return runtimeConfig.context.getResources().getConfiguration().getLocales().get(0).toString();
        }
    }

    /**
     * @return whether the user's notification permission is allowed or not.
     */
    public static boolean isOptedInToNotifications() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        // The result is true only if both the dashboard flag and the device-level authorization
        // are on. optInNotificationsState must be set first.
        boolean isActivatedOnDashboard = runtimeConfig.optInNotificationsState.getOptInNotifications();
        boolean isActivatedOnDevice = NotificationAuthorization.areNotificationsAuthorized(runtimeConfig.context);
        return isActivatedOnDashboard && isActivatedOnDevice;
    }


    public static String getCustomerId() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        // Returns null when no customer id has been stored.
        return runtimeConfig.preferences.getString("customer_id", null);
    }

    /** The fused (Play Services) location provider is not bundled: the platform LocationManager is used. */
    public static boolean isFusedLocationEnabled() {
        return false;
    }

    /** Push is on when the user is opted in to notifications (dashboard flag and device setting). */
    public static boolean isPushEnabled() {
        return isOptedInToNotifications();
    }

    /** The SDK's in-app features are off when the stored "com.norlenor.disabled" flag is set. */
    public static boolean isDisabled() {
        SharedPreferences preferences = Configuration.INSTANCE.preferences;
        return preferences != null && preferences.getBoolean("com.norlenor.disabled", false);
    }

    public static boolean isGooglePlayServicesAvailable() {
        // Only a result of 0 counts as available.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Configuration.INSTANCE.context) == 0;
    }

    /***
     * Checks if device is rooted.
     * @return <code>true</code> if rooted, false overwise.
     */
    public static boolean isDeviceRooted() {
        try {
            String su = "su";
            String[] locations = {"/system/bin/" + su, "/system/xbin/" + su, "/sbin/" + su,
                    "/system/" + su, "/system/bin/.ext/" + ".su", "/system/usr/we-need-root/" + su + "-backup",
                    "/system/xbin/mu", "/system/app/Superuser.apk"};

            // Because || short-circuits, no further path is checked once one exists. Any
            // Throwable, such as a SecurityException on a path, makes the result false.
            boolean exists = false;
            for (int i = 0; i < locations.length; i++) {
                exists = exists || new File(locations[i]).exists();
            }
            return exists;

        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Indicates whether this device is a watch or not.
     *
     * @return true if the current device is a watch, false otherwise.
     */
    public static boolean isWearable() {
        try {
            Configuration runtimeConfig = Configuration.INSTANCE;
            PackageManager packageManager = runtimeConfig.context.getPackageManager();
            // The inlined constant lets this compile against older API levels.
            @SuppressLint("InlinedApi") boolean hasFeatureWatch = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH);
            return hasFeatureWatch;
        } catch (Exception e) {
            // Any failure, such as a missing context, is treated as not a watch.
            logger.debug(e.toString());
        }
        return false;
    }


    /**
     * Sets a NorleNor Data string value associated with a given key.
     * <p>
     * The value is stored in the preferences under a NorleNor dedicated prefix.
     * Nothing is stored while the preferences are not available.
     *
     * @param key   Key to associate the given data value with.
     * @param value the data value to record.
     */
    public static void setDataValue(String key, String value) {
        Configuration runtimeConfig = Configuration.INSTANCE;
        if (runtimeConfig.preferences == null) {
            return;
        }
        // The prefix keeps these keys apart from SDK entries such as "customer_id" in the same
        // preferences. Example: key "plan" is stored as "com.norlenor.data.plan".
        String keyInPreferences = "com.norlenor.data." + key;

        // apply() writes to disk asynchronously, but the new value is readable from the
        // preferences at once.
        runtimeConfig.preferences
                .edit()
                .putString(keyInPreferences, value)
                .apply();
    }


    /**
     * Convert a logical pixel into true pixel
     *
     * @param pixel the value in density independent pixels
     * @return the value in pixels, or 0 if the window service is not available
     */

    public static int dpToPx(double pixel) {
        DisplayMetrics metrics = new DisplayMetrics();
        Configuration runtimeConfig = Configuration.INSTANCE;
        WindowManager windowManager = (WindowManager) runtimeConfig.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The cast truncates toward zero. Example: 7 dp at density 1.5 is 10.5, which returns 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) pixel, metrics);
    }


    public static String getPackageName() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        return runtimeConfig.context.getPackageName();
    }


    public static String getCountryCode() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        if (runtimeConfig.countryCode == null) {
            // Only a non-null value stays cached. While nothing is stored, each call reads the
            // preferences again.
            runtimeConfig.countryCode = runtimeConfig.preferences.getString("country_code", null);
        }
        return runtimeConfig.countryCode;
    }

    /**
     * @return the density bucket name ("normal", "hdpi" or "retina") matching the screen density.
     */
    public static String getDensityBucket() {
        DisplayMetrics metrics = new DisplayMetrics();
        Configuration runtimeConfig = Configuration.INSTANCE;
        WindowManager windowManager = (WindowManager) runtimeConfig.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window service, the highest bucket is assumed.
            return "retina";
        }
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Only the exact standard densities map to "normal" or "hdpi". Values in between, such as
        // 420 dpi, fall through to "retina".
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_HIGH:
                return "normal";
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                return "hdpi";
            default:
                return "retina";
        }
    }


    public static int[] getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        Configuration runtimeConfig = Configuration.INSTANCE;
        WindowManager windowManager = (WindowManager) runtimeConfig.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return new int[]{0, 0};
        }
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Converts to dp and rounds. Example: 1080 x 2160 px at density 3.0 gives 360 x 720.
        int deviceWidth = Math.round(metrics.widthPixels / metrics.density);
        int deviceHeight = Math.round(metrics.heightPixels / metrics.density);
        return new int[]{deviceWidth, deviceHeight};
    }

    /**
     * Lookup order is the stored id, then android_id, then a random UUID. Returns null when
     * preferences are not set.
     */
    public static String getDeviceId() {
        Configuration runtimeConfig = Configuration.INSTANCE;
        String deviceId = null;

        if (runtimeConfig.preferences != null) {
            deviceId = runtimeConfig.preferences.getString("com.norlenor.android.device_id", null);

            if (runtimeConfig.context != null && (deviceId == null || deviceId.trim().length() == 0)) {
                // fall back to the "android_id"
                String id = Settings.Secure.getString(runtimeConfig.context.getContentResolver(), "android_id");

                if (id != null) {
                    deviceId = id;
                } else {
                    // generate a new id
                    deviceId = UUID.randomUUID().toString();
                }

                // Persisting the chosen id keeps even the random fallback stable across launches.
                runtimeConfig.savePreference("com.norlenor.android.device_id", deviceId);

            }
        }
        return deviceId;
    }

    /**
     * static synchronized locks on Configuration.class.
     */
    public static synchronized String getApiKey() {
        Configuration configuration = Configuration.INSTANCE;
        return configuration.apiKey;
    }

    /**
     * Returns null when the class or method cannot be reached. Each reflection failure is logged
     * at Info level instead of being thrown.
     */
    public static String getHmsAppId() {
        String hmsAppid = null;
        try {
            // looked up by reflection as the HMS SDK may be missing
            Class<?> config = Class.forName("com.huawei.agconnect.config.AGConnectServicesConfig");
            Object services = config.getDeclaredMethod("fromContext", Context.class).invoke(null, Configuration.INSTANCE.context);
            hmsAppid = (String) config.getMethod("getString", String.class).invoke(services, "client/app_id");
        } catch (ClassNotFoundException exception) {
            logger.log("Huawei Mobile Services are not implemented: push messages will not work on HMS devices", NorleNor.Severity.Info);
        } catch (NoSuchMethodException exception) {
            logger.log("Huawei Mobile Services are not implemented: push messages will not work on HMS devices", NorleNor.Severity.Info);
        } catch (IllegalAccessException exception) {
            logger.log("Huawei Mobile Services are not implemented: push messages will not work on HMS devices", NorleNor.Severity.Info);
        } catch (InvocationTargetException exception) {
            logger.log("Huawei Mobile Services are not implemented: push messages will not work on HMS devices", NorleNor.Severity.Info);
        }
        return hmsAppid;
    }


    /**
     * Returns null when the lookup fails, so callers must handle a missing client.
     */
    public static GeofenceService loadGeofenceService() {
        GeofenceService geofencingClient = null;
        try {
            @SuppressLint("PrivateApi") Method method = Class.forName("com.huawei.hms.location.LocationServices")
                    .getDeclaredMethod("getGeofenceService",
                            Context.class);
            geofencingClient = (GeofenceService) method.invoke(null, Configuration.INSTANCE.context);
        } catch (ClassNotFoundException exception) {
            logger.log("HMS Location Kit is not implemented: geofencing feature will not work on HMS devices", NorleNor.Severity.Info);
        } catch (NoSuchMethodException exception) {
            logger.log("HMS Location Kit is not implemented: geofencing feature will not work on HMS devices", NorleNor.Severity.Info);
        } catch (IllegalAccessException exception) {
            logger.log("HMS Location Kit is not implemented: geofencing feature will not work on HMS devices", NorleNor.Severity.Info);
        } catch (InvocationTargetException exception) {
            logger.log("HMS Location Kit is not implemented: geofencing feature will not work on HMS devices", NorleNor.Severity.Info);
        }
        return geofencingClient;
    }

    /**
     * Save preference with the given key/value.
     * <p/>
     * If the value is null the preference is deleted <p/>
     * The change is written with apply()
     *
     * @param key   the key name of the preference
     * @param value the value
     */
    @SuppressLint("CommitPrefEdits")
    public final void savePreference(String key, String value) {
        // preferences must be set. A null value removes the key instead of storing null.
        SharedPreferences.Editor edit = preferences.edit();
        if (value == null) {
            edit.remove(key);
        } else {
            edit.putString(key, value);
        }

        edit.apply();
    }


    /**
     * synchronized so concurrent first calls do only one lookup. A failed lookup leaves null, and
     * the next call retries.
     */
    public final synchronized PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                logger.error("cannot load version name", e);
            }
        }
        return packageInfo;
    }


    /**
     * Indicates the platform on which the SDK is running.
     */
    public enum Platform {
        /**
         * The platform is the default one: Android.
         */
        DEFAULT,


        /**
         * The platform is Cordova.
         */
        CORDOVA
    }

    /**
     * Defines a callback to be invoked when the {@link Configuration#canCollectLocationLogs} changes.
     */
    public interface ConfigurationChangeListener {

        /**
         * Called when the canCollectLocationLogs value has been changed
         *
         * @param canCollectLocationLogs whether the location logs can be sent or not.
         */
        void onCanCollectLocationLogsChanged(boolean canCollectLocationLogs);
    }
}
