package app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the device does: the stand-in servers, then the manifest's launcher
 * activity (or the activity that a deep link or a class name names) through the real Application.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    /** The activities started here, destroyed by reset() so that none outlives its test. */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    /** Launches the target (null: the launcher activity) and lets it run for the given time. */
    public static Activity launch(String target, Duration runFor) throws Exception {
        StandInServers.start();
        // Activities of earlier tests are never destroyed: the app's registry of running screens
        // starts empty, as in a new process.
        app.ui.base.BaseActivity.Companion.getActiveInstances().clear();
        Intent intent = intentFor(target);
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup().visible();
        launched.add(controller);
        ShadowLooper.idleMainLooper(runFor.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        return controller.get();
    }

    static Intent intentFor(String target) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent;
        if (target == null || target.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        } else if (target.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(pkg);
        } else {
            return new Intent().setComponent(new ComponentName(pkg, target));
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalArgumentException("No activity of the manifest answers " + intent);
        }
        return intent.setComponent(new ComponentName(pkg, info.activityInfo.name));
    }

    /** The texts that the window shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The activity that the given one asked to start next, launched in turn; null when none. */
    public static Activity followStarted(Activity activity, Duration runFor) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup().visible();
            launched.add(controller);
            Activity started = controller.get();
            ShadowLooper.idleMainLooper(runFor.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            return started;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The user leaves the app (Home): its screens are paused and stopped, the app is in the background. */
    public static void background() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.get(i).pause().stop();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Each test builds a new Application; its activities go with it (FreshTimberForest uproots its logging trees). */
    public static void reset() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.get(i).pause().stop().destroy();
        }
        // What their destruction posts runs, as on a device: a shown snackbar's dismissal, without
        // which it stays current in Material's process-wide SnackbarManager and the next one waits
        // behind it, held only weakly (a GC meanwhile drops it unseen).
        ShadowLooper.idleMainLooper();
        launched.clear();
        // The analytics SDK keeps its hub (and the Application that it holds) for the life of the
        // process: the next test's Application starts its own.
        com.norlenor.NorleNor.hub = null;
        com.norlenor.internal.NorleNorInternal.setHub(null);
        java.util.Locale.setDefault(java.util.Locale.US);
        // The start initialises the analytics SDK into static hubs; the next test's start does it again.
        com.norlenor.NorleNor.hub = null;
        com.norlenor.internal.NorleNorInternal.setHub(null);
        StandInServers.reset();
    }
}
