package com.orange.omnis.main.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.AppLauncher;
import app.splash.SplashFragment;

import static org.junit.Assert.assertTrue;

/** Starts the app as tools/start does: the launcher activity shows the splash first. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theLauncherActivityShowsTheSplashFirst() throws Exception {
        Activity activity = AppLauncher.launch(null, Duration.ZERO);
        assertTrue(activity instanceof MainActivity);
        FragmentActivity main = (FragmentActivity) activity;
        Fragment first = main.getSupportFragmentManager().findFragmentById(com.orange.myorange.ocd.R.id.fragment_container);
        assertTrue("first screen: " + first, first instanceof SplashFragment);
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
