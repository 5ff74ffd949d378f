/*
 * Tracks whether the app is in the foreground by counting started activities and reporting each
 * change to the inherited listener. onActivityStarted and onActivityStopped keep the count.
 * onActivityResumed switches the inherited foreground flag on once at least one activity is
 * started. onActivityStopped switches it off when the count drops to zero. The other callbacks
 * only log.
 */
package app.lifecycle.foreground;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dorbevex.android.internal.lifecycle.foreground.ForegroundStateMonitor;

import integration.check.Logger;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityLifecycleMonitor extends ForegroundStateMonitor implements Application.ActivityLifecycleCallbacks {

    public static final Logger logger = new Logger(ActivityLifecycleMonitor.class);

    // The number of activities currently started
    public int activityCount = 0;

    public final Context context;

    public ActivityLifecycleMonitor(Context context, ForegroundStateListener listener) {
        super(listener);
        this.context = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        logger.debug("onActivityCreated(" + activity + ") : " + activityCount);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logger.debug("onActivityDestroyed(" + activity + ") : " + activityCount);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logger.debug("onActivityPaused(" + activity + ") : " + activityCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume counts only if an activity has been started, and the foreground check sends one
        // notification per change, so resuming a second activity while already in the foreground
        // sends nothing.
        if (activityCount >= 1) {
            if (!foreground) {
                this.foreground = true;
                listener.foregroundStateChanged(true);
            }
        }
        logger.debug("onActivityResumed(" + activity + ") : " + activityCount);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        logger.debug("onActivityStarted(" + activity + ") : " + activityCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is floored at zero, so a stop with no counted start cannot make it negative.
        if (activityCount > 0) {
            activityCount--;
        }

        logger.debug("onActivityStopped(" + activity + ") : " + activityCount);

        // Notify that the app went to background
        if (activityCount == 0 && foreground) {
            // The app goes to the background only when the last started activity stops. When
            // moving from A to B, B starts before A stops, so the count goes 1→2→1 and no event
            // fires.
            foreground = false;
            listener.foregroundStateChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
