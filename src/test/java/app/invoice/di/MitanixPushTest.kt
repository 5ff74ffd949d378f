/*
 * Drives chat pushes through the app's Firebase messaging service under Robolectric and checks
 * what each push leaves behind: the stored message, the posted notification and the intents behind
 * it, and for a reply, the outgoing message the chat server lists back. Each test first starts the
 * local servers and clears the chat singleton, so no client from an earlier test is reused.
 * receive is the single way a push enters, and it always drains the main looper before returning,
 * so the assertions read finished state rather than pending work.
 */
package app.invoice.di

import app.auth.SignInSupport.waitFor
import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.os.Bundle
import android.os.Looper
import app.AppLauncher
import app.chat.model.ChatMessage
import app.chat.ui.ChatManager
import app.chat.ui.MessageManager
import app.chat.ui.Mitanix
import com.google.firebase.messaging.RemoteMessage
import com.mitanix.dimelosdk.main.ChatActivity
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.notifications.OmnisFcmMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.time.Duration

/**
 * A chat push reaches the app's push service, is stored in the conversation and shown as a
 * notification that opens the chat; other pushes are left to the other handlers.
 */
@RunWith(RobolectricTestRunner::class)
class MitanixPushTest {
    @Before
    fun setUp() {
        StandInServers.start()
        // Clearing the shared instance keeps a chat client built in an earlier test out of this
        // one.
        Mitanix.instance = null
    }

    @After
    fun tearDown() {
        AppLauncher.reset()
        Mitanix.instance = null
    }

    private fun receive(push: RemoteMessage) {
        // setupService creates the service through its lifecycle; onMessageReceived is then called
        // directly, as the platform would call it on delivery.
        Robolectric.setupService(OmnisFcmMessagingService::class.java).onMessageReceived(push)
        // Work the service posts to the main thread, such as showing the notification, runs only
        // when the looper is idled; without this step the notification list could still be empty.
        shadowOf(Looper.getMainLooper()).idle()
    }


    /**
     * Every notification posted through the app's NotificationManager, read from its Robolectric
     * shadow.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aChatPushIsStoredAndShownAndItsNotificationOpensTheChat() {
        // The data carries the mitanix key and an appdata JSON whose uuid, push-1, is the key the
        // message is looked up by below.
        receive(RemoteMessage.Builder("chat@push").setData(mapOf(
            "mitanix" to "1.0",
            "message" to "Your invoice is ready",
            "appdata" to """{"uuid":"push-1","sender":"agent","text":"Your invoice is ready","date":1700000000000}"""
        )).build())

        val stored = Mitanix.getInstance().config.networkClient.messageStore.messageIndex["push-1"]
        assertEquals("Your invoice is ready", stored!!.text)
        // single fails unless the push posted exactly one notification.
        val shown = notifications().single()
        // The chat opens over its parent screen, the main one.
        val opened = shadowOf(shown.contentIntent).savedIntents.map { it.component!!.className }
        assertEquals(listOf(MainActivity::class.java.name, ChatActivity::class.java.name), opened)
    }

    /** The reply typed in an interactive chat notification goes to the chat server. */
    @Test
    fun aReplyFromTheNotificationIsSent() {
        // With category interactive, the posted notification carries one action, the inline reply,
        // as the single call below requires.
        receive(RemoteMessage.Builder("chat@push").setData(mapOf(
            "mitanix" to "1.0", "category" to "interactive", "message" to "Did that help?",
            "appdata" to """{"uuid":"push-2","sender":"agent","text":"Did that help?"}"""
        )).build())
        val reply = notifications().single().actions.single()
        val intent = shadowOf(reply.actionIntent).savedIntent
        // addResultsToIntent files the bundle's text under each RemoteInput's result key, so the
        // bundle key must match the reply action's key or the receiver finds no text.
        RemoteInput.addResultsToIntent(reply.remoteInputs, intent, Bundle().apply { putCharSequence("KEY_INLINE_REPLY", "Yes, thanks") })
        RuntimeEnvironment.getApplication().sendBroadcast(intent)

        // Once the chat server has answered, the notification is taken away.
        waitFor { notifications().isEmpty() }
        var listed: List<ChatMessage>? = null
        // Lists the conversation from the chat server; onError turns a failure into an
        // AssertionError carrying the status code.
        Mitanix.getInstance().config.networkClient.fetchMessages(20, 0, 0, object : MessageManager.MessagesListener {
            override fun onStarted() {}
            override fun onFinished() {}
            override fun onError(error: ChatManager.ApiError) = throw AssertionError("messages failed: ${error.statusCode}")
            override fun onMessagesLoaded(messages: List<ChatMessage>, startDate: Long, endDate: Long, more: Boolean) {
                listed = messages
            }
        })
        // The listener can be called later, so the test polls until it has delivered a list.
        waitFor { listed != null }
        // The reply has to come back from the server as an outgoing message with the typed text.
        assertTrue(listed!!.any { it.isOutgoing() && it.text == "Yes, thanks" })
    }

    @Test
    fun anotherPushIsNotTakenByTheChat() {
        // A data payload without the mitanix key must post no notification.
        receive(RemoteMessage.Builder("other@push").setData(mapOf("title" to "Promo")).build())
        assertTrue(notifications().isEmpty())
    }
}
