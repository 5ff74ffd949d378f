/*
 * Exercises the SDK's push handling on a bare Application, starting the SDK before each test and
 * stopping it after. payload builds the JSON that the tests place under a message's "message" key:
 * a title and alert under aps, and under other.FA an id plus the URL that a tap opens. Tests
 * deliver it either as a Firebase RemoteMessage or as a receiver intent to FaSdkReceiver, then
 * read the posted notifications from the shadow NotificationManager. A message without that key
 * must be refused.
 */
package com.norlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 4: the SDK's push: token registration, received messages shown, local notifications, taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorPushTest {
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

    private static String payload(String id, String alert) throws Exception {
        return new JSONObject().put("aps", new JSONObject()
                .put("title", "My Account").put("alert", alert)
                .put("other", new JSONObject().put("FA", new JSONObject()
                        .put("i", id).put("dlu", "https://example.org/offers")))).toString();
    }

    private List<Notification> notifications() {
        // The shadow of the system NotificationManager lists every notification posted so far.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushTokenIsRegisteredWithTheCollector() throws Exception {
        NorleNor.setFirebasePushToken("fcm-token-1");
        // Both the collector's /api/notification answer and the tracker's lastSentToken are
        // awaited, so the token has been sent and recorded.
        NorleNorTestSupport.waitFor(() -> NorleNorTestSupport.answered("/api/notification")
                && "fcm-token-1".equals(NorleNor.hub.eventTracker.lastSentToken));
    }

    @Test
    public void receivedPushIsShownAndItsTapOpensTheDeepLink() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("ocd@fcm.googleapis.com")
                .addData("message", payload("push-1", "Your bill is ready")).build();
        // processFirebaseMessage returns true when it takes the message as its own.
        assertTrue(NorleNor.processFirebaseMessage(app, message));

        List<Notification> shown = notifications();
        // One message must post exactly one notification, whose text is the alert.
        assertEquals(1, shown.size());
        assertEquals("Your bill is ready", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Tapping it broadcasts the content intent to the SDK's receiver.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // The receiver is called directly with the intent saved in the PendingIntent, which
        // Robolectric's shadow keeps, instead of sending the broadcast.
        new FaSdkReceiver().onReceive(app, tap);
        // The receiver must start a VIEW activity on the URL given in the payload.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/offers", opened.getDataString());
    }

    @Test
    public void dueLocalNotificationIsShown() throws Exception {
        // buildIntent makes the receiver's intent for the given action; the payload goes in the
        // message extra, as in a push.
        Intent alarm = FaSdkReceiver.buildIntent(app, "com.dorbevex.android.notification.locale");
        alarm.putExtra("message", payload("local-1", "Your data bundle ends tomorrow"));
        new FaSdkReceiver().onReceive(app, alarm);

        assertEquals("Your data bundle ends tomorrow",
                notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushWithoutSdkPayloadIsNotTheSdks() {
        RemoteMessage message = new RemoteMessage.Builder("ocd@fcm.googleapis.com").addData("other", "x").build();
        // A message holding only an unrelated data key must make processFirebaseMessage return
        // false.
        assertEquals(false, NorleNor.processFirebaseMessage(app, message));
    }
}
