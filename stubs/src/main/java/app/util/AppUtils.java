// Stand-in for the bundled NorleNor SDK's utility class (SDK source not available): dates,
// connectivity, permissions, colours, animations and files, only the members the SDK files call.
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class AppUtils {
    private AppUtils() {
    }

    private static SimpleDateFormat iso8601() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** ISO-8601 in UTC; null for a null date. */
    public static String formatIso8601(Date date) {
        return date == null ? null : iso8601().format(date);
    }

    /** Parses ISO-8601 (with or without milliseconds); null when it can't be read. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return iso8601().parse(text);
        } catch (ParseException e) {
            SimpleDateFormat plain = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            plain.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return plain.parse(text);
            } catch (ParseException ignored) {
                return null;
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "Wifi", "Mobile" or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "Wifi" : "Mobile";
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opacity percentage (0..100) to its two-digit hex alpha. */
    public static Map<Integer, String> opacityHexValues() {
        HashMap<Integer, String> values = new HashMap<>();
        for (int percent = 0; percent <= 100; percent++) {
            values.put(percent, String.format(Locale.US, "%02X", Math.round(percent * 255 / 100.0)));
        }
        return values;
    }

    public static double toDouble(Object value) throws IllegalAccessException {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new IllegalAccessException("Not a number: " + value);
    }

    /** Fade or slide animation for an in-app page; direction is "entry" or "exit". */
    public static Animation createPageAnimation(String effect, Context context, String direction) {
        boolean entry = "entry".equals(direction);
        String name = effect == null ? "" : effect.toLowerCase(Locale.US);
        if (name.startsWith("slide")) {
            float from = entry ? 1f : 0f;
            float to = entry ? 0f : 1f;
            return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, from, Animation.RELATIVE_TO_PARENT, to);
        }
        return entry ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
    }

    public static Animation loadAnimation(String effect, Context context, String direction) {
        return createPageAnimation(effect, context, direction);
    }

    public static void setImmersiveMode(Activity activity, boolean immersive) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(immersive
                ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
