package app.invoice.di

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import app.chat.ui.Mitanix
import app.config.MitanixConfiguration
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J9: a chat push is stored in the conversation and shown as a notification; other pushes are
 * left to the other handlers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MitanixPushTest.KodeinApp::class)
class MitanixPushTest {
    class KodeinApp : Application(), KodeinAware {
        override val kodein = Kodein { }
    }

    @After
    fun tearDown() {
        Mitanix.instance = null
    }

    private fun handler(): MitanixNotificationHandler {
        val app: Application = RuntimeEnvironment.getApplication()
        Mitanix.instance = null
        val support = MitanixChatSupport(MitanixConfiguration("00112233445566778899aabbccddeeff", standin.StandInServers.start() + "/mitanix"))
        return MitanixNotificationHandler(app, support)
    }

    @Test
    fun aChatPushIsStoredAndShown() {
        val handler = handler()
        val push = RemoteMessage.Builder("chat@push").setData(mapOf(
            "mitanix" to "1.0",
            "message" to "Your invoice is ready",
            "appdata" to """{"uuid":"push-1","sender":"agent","text":"Your invoice is ready","date":1700000000000}"""
        )).build()

        assertTrue(handler.canHandle(push))
        shadowOf(Looper.getMainLooper()).idle()

        val stored = Mitanix.getInstance().config.networkClient.messageStore.messageIndex["push-1"]
        assertEquals("Your invoice is ready", stored!!.text)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun anotherPushIsNotHandled() {
        val push = RemoteMessage.Builder("other@push").setData(mapOf("title" to "Promo")).build()
        assertFalse(handler().canHandle(push))
    }
}
