package app;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command (tools/start): starts the app under Robolectric, prints the texts on
 * screen and saves a screenshot. -Dstart.target= a deep link or an activity class opens that instead
 * of the launcher activity; -Dstart.line= a line signs in first (as the test-number screen does). Not part of the test run (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        String target = System.getProperty("start.target", "");
        String line = System.getProperty("start.line", "");
        if (!line.isEmpty()) {
            app.auth.SignInSupport.INSTANCE.dashboard();
            app.topup.TopupTestPlans.INSTANCE.signIn(line);
            AppLauncher.reset();
        }
        Activity activity = AppLauncher.launch(target, Duration.ofSeconds(5));
        int n = 0;
        while (activity != null) {
            System.out.println("== " + activity.getClass().getName());
            for (String text : AppLauncher.texts(activity)) {
                System.out.println("   " + text);
            }
            File png = AppLauncher.screenshot(activity, new File("target/screens/screen-" + n++ + ".png"));
            System.out.println("   screenshot: " + png.getAbsolutePath());
            // A screen may start the next one once its data has come (a deep link waits for the plans).
            for (int i = 0; i < 50 && org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            activity = AppLauncher.followStarted(activity, Duration.ofSeconds(3));
        }
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
