package com.orange.omnis.main.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.AppLauncher;
import app.dashboard.DashboardFragment;
import app.splash.SplashFragment;

import static org.junit.Assert.assertTrue;

/** Starts the app as tools/start does: the splash shows, then the dashboard follows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theSplashShowsThenTheDashboard() throws Exception {
        Activity activity = AppLauncher.launch(null, Duration.ZERO);
        assertTrue(activity instanceof MainActivity);
        FragmentActivity main = (FragmentActivity) activity;
        Fragment first = main.getSupportFragmentManager().findFragmentById(com.orange.myorange.ocd.R.id.fragment_container);
        assertTrue("first screen: " + first, first instanceof SplashFragment);
        // Back while the splash shows is swallowed: the dashboard still follows.
        main.onBackPressed();

        // The splash gives way when its animation ends; Lottie loads the animation off the main thread.
        Fragment next = first;
        for (long end = System.currentTimeMillis() + 15_000; !(next instanceof DashboardFragment) && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = main.getSupportFragmentManager().findFragmentById(com.orange.myorange.ocd.R.id.fragment_container);
        }
        assertTrue("after the splash: " + next, next instanceof DashboardFragment);
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
