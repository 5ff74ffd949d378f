/*
 * Checks that the app's packaged string resource and its package name resolve through a plain
 * Application under Robolectric. Because of the @Config setting, the app's own Application class
 * is not used here.
 */
package com.orange.myorange.ocd;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Skeleton check: the app's resources (aapt R + resources.ap_) load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
    @Test
    public void appNameResolvesThroughTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        // The name is read through the application context, so this fails if the packaged
        // resources are not loaded.
        assertEquals("My Account", app.getString(R.string.app_name));
        assertEquals("com.orange.myorange.ocd", app.getPackageName());
    }
}
