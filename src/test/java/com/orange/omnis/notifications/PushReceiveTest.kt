package com.orange.omnis.notifications

import app.AppLauncher
import app.notification.NotificationDbo
import app.notification.NotificationStore
import com.google.firebase.messaging.RemoteMessage
import com.norlenor.NorleNorTestSupport
import notifications.NotificationHandler
import notifications.NotificationType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushReceiveTest {

    private fun sdkPush(): RemoteMessage {
        val payload = JSONObject().put("aps", JSONObject()
            .put("title", "My Account").put("alert", "New offer for you")
            .put("other", JSONObject().put("FA", JSONObject().put("i", "push-1").put("dlu", "exampleapp://menu/settings"))))
        return RemoteMessage.Builder("ocd@fcm.googleapis.com").addData("message", payload.toString()).build()
    }

    @Test
    fun aPushReachingTheMessagingServiceGoesToTheHandlerThatTakesItAndIsStored() {
        val dashboard = app.auth.SignInSupport.dashboard()
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
        // The start binds the analytics SDK's handler among the push handlers.
        assertTrue(kodein.direct.instance<List<NotificationHandler>>().isNotEmpty())

        val service = Robolectric.buildService(OmnisFcmMessagingService::class.java).create().get()
        service.onMessageReceived(sdkPush())

        var stored: List<NotificationDbo>? = null
        kodein.direct.instance<NotificationStore>().observeNotifications(NotificationType.PUSH_NOTIFICATION).observeForever { stored = it }
        val end = System.currentTimeMillis() + 10_000
        while (stored.isNullOrEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("New offer for you", stored!!.first().message)
        assertEquals("exampleapp://menu/settings", stored!!.first().deepLinkUrl)
        // The handler marks its type unread: the dashboard's messages pellet shows.
        app.auth.SignInSupport.waitFor { dashboard.binding.ivMessagesPellet.visibility == android.view.View.VISIBLE }
        assertTrue(dashboard.binding.ivMessagesPellet.drawable != null)
        // The user leaves the app: the SDK uploads its logs, the push's among them, and its threads live on.
        AppLauncher.background()
        app.auth.SignInSupport.waitFor { "FALogNamePushMessageReceived" in NorleNorTestSupport.collectedLogNames() }
        assertTrue(NorleNorTestSupport.threadsAlive())
    }

    @Test
    fun aNewTokenGoesToTheHandlers() {
        // A device with Huawei Mobile Services (the stand-in's switch): the HMS service gets the tokens.
        System.setProperty("standin.hms", "true")
        try {
            AppLauncher.launch(null, Duration.ofSeconds(1))
            Robolectric.buildService(OmnisHmsMessagingService::class.java).create().get().onNewToken("hms-token-1")
            // The analytics SDK's handler takes it as an HMS token (the chat's handler takes Firebase tokens only).
            assertEquals("hms-token-1", com.norlenor.NorleNor.hub.eventDispatcher.settings.token)
        } finally {
            System.clearProperty("standin.hms")
        }
    }

    @After
    fun reset() = AppLauncher.reset()
}
