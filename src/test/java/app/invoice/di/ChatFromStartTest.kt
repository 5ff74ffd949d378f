package app.invoice.di

import app.auth.SignInSupport.waitFor
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport
import app.dashboard.DashboardFragment
import app.login.hack.HackAuthenticationViewModel
import com.orange.omnis.main.ui.MainActivity
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.net.HttpURLConnection
import java.net.URL
import app.chat.ui.Mitanix
import com.mitanix.dimelosdk.main.ChatActivity
import org.junit.After
import org.junit.Assert.assertNull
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

    /** Starts the app from its launcher, then opens the chat with its deep link. */
    private fun openChat(): Activity {
        SignInSupport.dashboard()
        val link = AppLauncher.launch("exampleapp://menu/chat", Duration.ZERO)
        val chat = AppLauncher.followStarted(link, Duration.ZERO)
        assertTrue("started: $chat", chat is ChatActivity)
        waitFor { listed(chat!!) > 0 }
        return chat!!
    }

    /** A call to the chat stand-in (its test helpers). */
    private fun standIn(method: String, call: String, json: String? = null): String {
        val connection = URL(StandInServers.start() + "/mitanix/api/1.0/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun theStartSetsTheChatUpAndShowsTheDashboardWithNoChatOnTop() {
        val main = AppLauncher.launch(null, Duration.ZERO) as MainActivity
        waitFor { main.supportFragmentManager.findFragmentById(com.orange.myorange.ocd.R.id.fragment_container) is DashboardFragment }
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(Mitanix.isInitialized())
    }

    @Test
    fun aSignedInUsersChatCarriesTheirIdAndName() {
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        SignInSupport.dashboard()
        val viewModel = ViewModelProvider(ViewModelStore(), SignInSupport.kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = "069100002"
        viewModel.submitMsisdn()
        // The chat registers the signed-in user with the chat server under their id, with their name.
        waitFor(20) {
            Mitanix.getInstance().userIdentifier == "CUST-1002" &&
                runCatching { standIn("GET", "registration?userId=CUST-1002") }.getOrNull()?.contains("Ion Rusu") == true
        }
    }

    @Test
    fun aReplyReadInTheOpenChatIsMarkedRead() {
        val chat = openChat()
        val sdk = Mitanix.getInstance()
        val client = sdk.config.networkClient
        waitFor { client.messageStore.messages.all { it.read } }
        standIn("POST", "agent_messages", """{"installationId":"${sdk.installationId}","text":"Your invoice is paid"}""")
        // The chat polls the server while it shows: the reply is listed and marked read there.
        waitFor(30) { AppLauncher.texts(chat).contains("Your invoice is paid") }
        waitFor { client.messageStore.messages.all { it.read } && client.userStore.unreadCount == 0 }
    }

    @Test
    fun theMenuChatDeepLinkOpensTheConversation() {
        val chat = openChat()
        assertTrue(AppLauncher.texts(chat).contains("Hello! How can we help you today?"))
        // Seen on screen, the agent's messages are marked read on the server.
        val sdk = Mitanix.getInstance().config.networkClient
        waitFor { sdk.messageStore.messages.all { it.read } && sdk.userStore.unreadCount == 0 }
    }

    @Test
    fun theMessagesScreensChatRowOpensTheChatThatSendsAMessage() {
        SignInSupport.dashboard()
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
