package analytics.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.AnalyticsTracker;
import analytics.AuthMethod;
import analytics.LaunchAppEvent;
import analytics.NetworkType;
import analytics.UserState;
import app.logger.LogEntry;
import app.logger.Session;
import com.norlenor.NorleNor;
import com.norlenor.internal.NorleNorInternal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import standin.StandInServers;

/**
 * Job 1: the app's events go through the AnalyticsTracker (NorleNorProvider) into the bundled SDK,
 * which records them in a session and uploads them to the collector stand-in while opted in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorProviderTest {
    private Application app;

    @Before
    public void setUp() {
        StandInServers.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The SDK keeps its hub in statics; each test starts it again on a fresh app.
        NorleNor.hub = null;
        NorleNorInternal.setHub(null);
    }

    @Test
    public void eventIsRecordedInASessionAndUploadedToTheCollector() throws Exception {
        AnalyticsTracker tracker = new NorleNorProvider("ocd");
        tracker.init(app, Locale.UK);
        assertTrue(tracker.isEnabled());

        tracker.logEvent(new LaunchAppEvent(NetworkType.WIFI, UserState.AUTHENTICATED, AuthMethod.IMPLICIT));

        LogEntry sent = waitFor(() -> {
            for (Session session : NorleNor.hub.database.getSessions()) {
                for (LogEntry log : NorleNor.hub.database.getLogsForSession(session.sessionLocalId)) {
                    if ("launch_app".equals(log.name) && log.sent && session.sessionId != null) {
                        return log;
                    }
                }
            }
            return null;
        });
        assertEquals("launch_app", sent.name);
        assertEquals("WIFI", sent.details.json.getString("network"));
        assertEquals("IMPLICIT", sent.details.json.getString("authentication_type"));
    }

    @Test
    public void optingOutStopsRecording() throws Exception {
        AnalyticsTracker tracker = new NorleNorProvider("ocd");
        tracker.init(app, Locale.UK);
        tracker.setEnabled(false);
        assertFalse(tracker.isEnabled());

        tracker.sendEvent("after_opt_out", java.util.Collections.emptyMap());

        // The opt-out itself is the last entry recorded; nothing logged afterwards is stored.
        waitFor(() -> hasLog("FALogNameUserOptedOut") ? Boolean.TRUE : null);
        assertFalse(hasLog("after_opt_out"));
    }

    @Test
    public void anEventWithoutNameIsRefused() {
        new NorleNorProvider("ocd").init(app, Locale.UK);
        assertFalse(NorleNor.logEvent(""));
        assertTrue(NorleNor.logEvent("named"));
    }

    @Test
    public void aLongArabicEventNameIsLogged() {
        new NorleNorProvider("ocd").init(app, Locale.UK);
        // 200 letters take 400 bytes in UTF-8, more than the 255-byte limit on a log name.
        assertTrue(NorleNor.logEvent("\u0639".repeat(200)));
    }

    @Test
    public void withoutApiKeyTheSdkDoesNotStart() {
        new NorleNorProvider("  ").init(app, Locale.UK);
        assertNull(NorleNor.hub);
        assertFalse(NorleNor.logEvent("ignored"));
    }

    private boolean hasLog(String name) {
        for (Session session : NorleNor.hub.database.getSessions()) {
            for (LogEntry log : NorleNor.hub.database.getLogsForSession(session.sessionLocalId)) {
                if (name.equals(log.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The SDK works on its own handler threads: poll until the condition holds (30 s at most). */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            T value = condition.call();
            if (value != null) {
                return value;
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        T value = condition.call();
        assertNotNull("condition not met in time", value);
        return value;
    }
}
