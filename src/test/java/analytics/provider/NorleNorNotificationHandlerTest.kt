/*
 * Robolectric tests of the analytics SDK's push path. PushTestApp is the Application under test.
 * Its Kodein container binds the app as Context, the notifications module, a NullSmsService,
 * DashboardSettings with customerId "ocd", and NorleNorModule. The tests resolve the tracker, the
 * handler and the NotificationStore from that container. Each test initialises the tracker before
 * it takes the handler, and tearDown clears the SDK's static hubs so the next init starts afresh.
 * One test passes a push through canHandle and onMessageHandled and polls the store; the other
 * checks that other messages are refused.
 */
package analytics.provider

import android.app.Application
import android.content.Context
import app.config.DashboardSettings
import app.notification.NotificationDbo
import app.notification.NotificationStore
import app.services.core.NullSmsService
import app.services.core.SmsService
import com.google.firebase.messaging.RemoteMessage
import com.norlenor.NorleNor
import com.norlenor.internal.NorleNorInternal
import notifications.NotificationType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServers
import java.util.Locale

/** The app's container as far as push handling needs it: the notification store and the mobile service. */
class PushTestApp : Application(), KodeinAware {
    override val kodein = Kodein {
        // Modules that need a Context receive this Application itself.
        bind<Context>() with singleton { this@PushTestApp }
        import(notifications.module)
        bind<SmsService>() with singleton { NullSmsService() }
        bind<DashboardSettings>() with singleton { object : DashboardSettings() {}.apply { customerId = "ocd" } }
        import(NorleNorModule.module)
    }
}

/** Job 4: a push of the SDK reaching the app's messaging service is stored in the notification store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class NorleNorNotificationHandlerTest {

    @After
    fun tearDown() {
        // The SDK holds its hub in two statics; clearing both lets the next test's init build a
        // new hub on its own PushTestApp.
        NorleNor.hub = null
        NorleNorInternal.setHub(null)
    }

    private fun sdkPush(): RemoteMessage {
        // The "aps" object holds the title and alert, and "other.FA" holds the id, attachment and
        // dlu. The assertions expect alert to become message, dlu to become deepLinkUrl and
        // attachment to become imageUrl.
        val payload = JSONObject().put("aps", JSONObject()
            .put("title", "My Account").put("alert", "New offer for you")
            .put("other", JSONObject().put("FA", JSONObject().put("i", "push-9")
                .put("attachment", "https://example.org/offer.png").put("dlu", "https://example.org/offer"))))
        // The whole JSON goes as one string under the data key "message"; this is the shape
        // canHandle must accept.
        return RemoteMessage.Builder("ocd@fcm.googleapis.com").addData("message", payload.toString()).build()
    }

    @Test
    fun sdkPushIsStoredInTheNotificationStore() {
        StandInServers.start()
        val app = RuntimeEnvironment.getApplication() as PushTestApp
        // The tracker is initialised before the handler is resolved, and the second test keeps the
        // same order.
        app.kodein.direct.instance<analytics.AnalyticsTracker>().init(app, Locale.UK)
        val handler = app.kodein.direct.instance<NorleNorNotificationHandler>()

        val message = sdkPush()
        assertTrue(handler.canHandle(message))
        handler.onMessageHandled(message)

        val store = app.kodein.direct.instance<NotificationStore>()
        // observeNotifications returns LiveData, so the stored rows arrive through an observer
        // rather than a direct read.
        val saved = store.observeNotifications(NotificationType.PUSH_NOTIFICATION)
        var stored: List<NotificationDbo>? = null
        saved.observeForever { stored = it }
        val end = System.currentTimeMillis() + 10_000
        // "stored?.isEmpty() != false" holds both while stored is null and while it is empty.
        // Idling the main looper runs queued deliveries, and the sleep leaves time for other
        // threads; polling gives up after 10 s.
        while ((stored?.isEmpty() != false) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single fails if the push was stored zero times or more than once.
        val notification = stored!!.single()
        assertEquals("New offer for you", notification.message)
        assertEquals("https://example.org/offer", notification.deepLinkUrl)
        assertEquals("https://example.org/offer.png", notification.imageUrl)
    }

    @Test
    fun otherPushesAreNotTheSdks() {
        val app = RuntimeEnvironment.getApplication() as PushTestApp
        app.kodein.direct.instance<analytics.AnalyticsTracker>().init(app, Locale.UK)
        val handler = app.kodein.direct.instance<NorleNorNotificationHandler>()
        // A data message without the "message" key is refused.
        assertFalse(handler.canHandle(RemoteMessage.Builder("x@fcm.googleapis.com").addData("chat", "hi").build()))
        // canHandle also takes objects that are not a RemoteMessage, and refuses a plain string.
        assertFalse(handler.canHandle("not a push"))
    }
}
