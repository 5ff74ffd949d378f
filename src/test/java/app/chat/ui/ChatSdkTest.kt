/*
 * Exercises the Mitanix chat SDK against servers started by StandInServers. setUp rebuilds the SDK
 * singleton, points it at the server's "mitanix" path, and gives it a secret and a new user
 * identifier. Each test then calls the SDK's network client or chat manager and blocks with
 * waitFor until a callback flips a local flag or counter. Error callbacks throw an AssertionError
 * that carries the status code. The tests cover sending a location and a photo, the resend limit
 * for a refused message, a messages answer that is not JSON, and taking the user from a token.
 */
package app.chat.ui

import app.auth.SignInSupport.waitFor
import android.app.Application
import app.chat.model.ChatMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/**
 * The bundled chat SDK, set up with a secret and a server, sends a location and a photo to the
 * chat stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSdkTest {
    private lateinit var sdk: Mitanix

    @Before
    fun setUp() {
        val base = StandInServers.start()
        val app: Application = RuntimeEnvironment.getApplication()
        // The singleton is cleared before init and again in tearDown, so init never sees an
        // instance left over from another test.
        Mitanix.instance = null
        sdk = Mitanix.init(app)
        sdk.setDomainName(base.removeSuffix("/") + "/mitanix")
        sdk.setApiSecret("00112233445566778899aabbccddeeff")
        // nanoTime gives every setUp a different user identifier.
        sdk.setUserIdentifier("chat-user-" + System.nanoTime())
    }

    @After
    fun tearDown() {
        app.AppLauncher.reset()
        Mitanix.instance = null
    }


    /**
     * Asks the network client for messages with arguments 20, 0, 0 and waits until
     * onMessagesLoaded stores the list. The start date, end date and more flag are ignored.
     */
    private fun fetch(): List<ChatMessage> {
        var loaded: List<ChatMessage>? = null
        sdk.config.networkClient.fetchMessages(20, 0, 0, object : MessageManager.MessagesListener {
            override fun onStarted() {}
            override fun onFinished() {}
            override fun onError(error: ChatManager.ApiError) = throw AssertionError("messages failed: ${error.statusCode}")
            override fun onMessagesLoaded(messages: List<ChatMessage>, startDate: Long, endDate: Long, more: Boolean) {
                loaded = messages
            }
        })
        waitFor { loaded != null }
        // The !! relies on waitFor returning only after loaded was set.
        return loaded!!
    }

    /** A shared location and a photo go to the server as messages (multipart with the file). */
    @Test
    fun aLocationAndAPhotoAreSent() {
        var registered = false
        // Registration has to succeed before any message is sent, so the test waits for onSuccess.
        sdk.config.chatManager.register(object : ChatManager.JsonCallback<org.json.JSONObject> {
            override fun onStart() {}
            override fun onFinish() {}
            override fun onError(error: ChatManager.ApiError) = throw AssertionError("register failed: ${error.statusCode}")
            override fun onSuccess(obj: org.json.JSONObject?) { registered = true }
        })
        waitFor { registered }

        // One callback serves both sends, so sent counts successes across them: the waits expect 1
        // after the location and 2 after the photo.
        var sent = 0
        val callback = object : MessageManager.MessageCallback<Void> {
            override fun onStarted() {}
            override fun onFinished() {}
            override fun onError(message: ChatMessage, error: ChatManager.ApiError) = throw AssertionError("send failed: ${error.statusCode}")
            override fun onSuccess(response: Void?) { sent++ }
        }
        // Only the location argument is given, so this message is a shared location with no text
        // or other content.
        sdk.config.networkClient.createMessage(null, null, null, null, null,
            app.chat.model.LocationData(48.8566, 2.3522, 25f, "Paris office"), callback)
        waitFor { sent == 1 }

        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        sdk.config.networkClient.sendMessageForUuid(app.image.ImageResult(bitmap, null), "/sdcard/DCIM/photo.jpg", callback)
        waitFor { sent == 2 }

        val listed = fetch()
        // Success callbacks alone don't prove storage, so both messages are looked for in a fresh
        // fetch.
        assertTrue(listed.any { it.isLocation() && it.location.label == "Paris office" })
        assertTrue(listed.any { it.isOutgoing() && it.hasAttachments && it.attachments.items[0].mimeType == "image/jpeg" })
    }

    private fun register() {
        var registered = false
        sdk.config.chatManager.register(object : ChatManager.JsonCallback<org.json.JSONObject> {
            override fun onStart() {}
            override fun onFinish() {}
            override fun onError(error: ChatManager.ApiError) = throw AssertionError("register failed: ${error.statusCode}")
            override fun onSuccess(obj: org.json.JSONObject?) { registered = true }
        })
        waitFor { registered }
    }

    /** A message the server keeps refusing (empty, 400) is sent again three times, then waits. */
    @Test
    fun aRefusedMessageIsResentThreeTimesOnly() {
        register()
        // A message with empty content. The test's own comment says the server refuses it with
        // 400.
        val empty = ChatMessage("", null, null, null, "user")
        sdk.config.networkClient.messageStore.save(empty)
        sdk.config.networkClient.sendPendingMessages()
        // Four attempts means the first send plus three resends.
        waitFor { empty.attempts == 4 }
        // Advances the main looper 20 times by 100 ms, about 2 s of looper time, with short real
        // sleeps in between. This lets any further scheduled resend run before the count is
        // checked again.
        repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(4, empty.attempts)
    }

    /** A messages answer that is not JSON reaches the caller as an error, and the next pending work starts. */
    @Test
    fun aMessagesAnswerThatIsNotJsonIsAnError() {
        val manager = sdk.config.chatManager
        var ran = false
        var status: Int? = null
        // The state value and the queued runnable let the test see whether the listener starts the
        // next pending request after reporting the error.
        manager.state = 2
        manager.pendingRequests.add(Runnable { ran = true })
        MessagesResponseListener(manager, object : ChatManager.JsonCallback<Any> {
            override fun onStart() {}
            override fun onFinish() {}
            override fun onError(error: ChatManager.ApiError) { status = error.statusCode }
            override fun onSuccess(obj: Any?) = throw AssertionError("not JSON taken as messages")
        }).onResponse("<html>busy</html>".toByteArray())
        // The listener reports an answer it cannot parse with status code -4.
        assertEquals(-4, status)
        assertTrue(ran)
    }

    /** A token issued for a user whose name is not plain ASCII (its payload holds "_") names the chat's user. */
    @Test
    fun aTokenForZoeNamesTheChatUser() {
        // The URL-safe alphabet with no padding or wrapping. The non-ASCII character in the name
        // makes the encoded payload contain '_'.
        val payload = android.util.Base64.encodeToString("""{"userId":"u1","userName":"Zoë"}""".toByteArray(Charsets.UTF_8),
            android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
        // This guard ensures the test really exercises a payload that only URL-safe decoding can
        // read.
        assertTrue(payload, payload.contains('_'))
        // The token is three dot-separated parts with the payload in the middle. The other
        // configure arguments repeat the secret and the current domain name.
        sdk.configure("", "key", false, "00112233445566778899aabbccddeeff", sdk.domainName, "", null, null, "", "", "e30.$payload.c2ln")
        // The user identifier comes from the payload's "userId" field.
        assertEquals("u1", sdk.userIdentifier)
    }
}
