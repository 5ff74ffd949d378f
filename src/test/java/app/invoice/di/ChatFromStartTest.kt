package app.invoice.di

import app.auth.SignInSupport.waitFor
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.chat.ui.Mitanix
import com.mitanix.dimelosdk.main.ChatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** J5: the chat SDK is set up from the app's settings at the start and the chat opens from the app. */
@RunWith(RobolectricTestRunner::class)
class ChatFromStartTest {
    @Before
    fun setUp() {
        Mitanix.instance = null
    }

    @After
    fun tearDown() {
        AppLauncher.reset()
        Mitanix.instance = null
    }


    private fun listed(chat: Activity): Int =
        chat.findViewById<RecyclerView>(com.orange.myorange.ocd.R.id.message_list)?.adapter?.itemCount ?: 0

    @Test
    fun theMenuChatDeepLinkOpensTheConversation() {
        val link = AppLauncher.launch("exampleapp://menu/chat", Duration.ZERO)
        val chat = AppLauncher.followStarted(link, Duration.ZERO)
        assertTrue("started: $chat", chat is ChatActivity)
        waitFor { listed(chat!!) > 0 }
        assertTrue(AppLauncher.texts(chat!!).contains("Hello! How can we help you today?"))
        // Seen on screen, the agent's messages are marked read on the server.
        val sdk = Mitanix.getInstance().config.networkClient
        waitFor { sdk.messageStore.messages.all { it.read } && sdk.userStore.unreadCount == 0 }
    }

    @Test
    fun theMessagesScreensChatRowOpensTheChatThatSendsAMessage() {
        val link = AppLauncher.launch("exampleapp://menu/notifCenter", Duration.ZERO)
        val messages = AppLauncher.followStarted(link, Duration.ofSeconds(1))!!
        val rows = messages.findViewById<RecyclerView>(com.orange.myorange.ocd.R.id.rv_messaging_items)
        assertTrue(AppLauncher.texts(messages).contains("Chat with support"))
        rows.getChildAt(0).performClick()
        val chat = AppLauncher.followStarted(messages, Duration.ZERO)
        assertTrue("started: $chat", chat is ChatActivity)
        waitFor { listed(chat!!) > 0 }

        chat!!.findViewById<EditText>(com.orange.myorange.ocd.R.id.mitanix_message_field).setText("Where is my invoice?")
        chat.findViewById<View>(com.orange.myorange.ocd.R.id.mitanix_send_button).performClick()
        val store = Mitanix.getInstance().config.networkClient.messageStore
        waitFor { store.messages.any { it.text == "Where is my invoice?" && it.sent } }
        assertTrue(AppLauncher.texts(chat).contains("Where is my invoice?"))
    }
}
