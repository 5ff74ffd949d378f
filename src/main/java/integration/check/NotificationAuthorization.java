/*
 * Reports whether the app may currently post notifications. From Android O the answer depends on
 * one fixed channel: it must exist, the app's notifications must be enabled, and the channel's
 * importance must not be none. Before O it calls the hidden AppOpsManager.checkOpNoThrow through
 * reflection for the post-notification operation, using this app's uid and package. Any failure in
 * either path is logged and treated as authorized.
 */
package integration.check;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("NewApi")
public class NotificationAuthorization {
    public static boolean areNotificationsAuthorized(Context context) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                String channelId = "default_notification_fa";
                // A channel that was never created returns null here, which makes the result false
                // even when app notifications are enabled.
                NotificationChannel notificationChannel = nm.getNotificationChannel(channelId);

                return notificationChannel != null && nm.areNotificationsEnabled()
                        && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            } else {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                int uid = appInfo.uid;
                String pkg = context.getApplicationContext().getPackageName();
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(
                        "checkOpNoThrow",
                        Integer.TYPE,
                        Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.
                        getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the argument passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts; ignored, errored or default modes all read as not
                // authorized.
                return ((Integer) checkOpNoThrowMethod.invoke(appOps,
                        value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Throwable t) {
            Logger logger = new Logger(NotificationAuthorization.class);
            logger.error("Failed to check notification authorization status", t);
            // Assume authorized when the check itself fails
            return true;
        }
    }

}
