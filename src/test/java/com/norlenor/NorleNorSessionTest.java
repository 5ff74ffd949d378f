package com.norlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.logger.Session;
import com.dorbevex.android.internal.listener.FaSdkReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/** Sessions: going to the background arms the end-of-session alarm; when it fires, the session ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorSessionTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NorleNorTestSupport.start(app);
    }

    @After
    public void tearDown() {
        NorleNorTestSupport.stop();
    }

    /** True once a /api/logs payload the SDK sent (its debug log) carried this log name. */
    private static boolean uploaded(String logName) {
        boolean sentToLogs = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("/api/logs] Payload to send") && item.msg.contains(logName)) {
                sentToLogs = true;
            }
        }
        return sentToLogs && NorleNorTestSupport.answered("/api/logs");
    }

    @Test
    public void backgroundEndsTheSessionWhenTheAlarmFires() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        NorleNor.logEvent("dashboard_open");
        Session session = NorleNor.hub.sessionManager.currentSession;
        assertNotNull(session);

        screen.pause().stop();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm is set for the configured background time (120 s by default).
        long delay = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(delay > 110_000 && delay <= 120_000);

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new FaSdkReceiver().onReceive(app, fired);

        // The session is closed with an end-of-session log, which is uploaded with it; an uploaded
        // closed session is then dropped from the store.
        NorleNorTestSupport.waitFor(() -> {
            Session stored = NorleNor.hub.database.getSessionByLocalId(session.sessionLocalId);
            return (stored == null || stored.closed) && uploaded("FALogNameEndSession");
        });
        assertEquals(null, NorleNor.hub.sessionManager.currentSession);
    }
}
