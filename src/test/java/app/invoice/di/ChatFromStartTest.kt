/*
 * Runs the whole app under Robolectric to test the chat SDK that the app sets up at start: its
 * setup, the signed-in user's registration, picture and document attachments, read state and
 * sending. Tests reach the chat through AppLauncher, either by a deep link or from the messages
 * screen, and follow each started screen through the Robolectric shadows' started-activity queues.
 * The SDK talks to the chat server on its own threads, so checks go through SignInSupport.waitFor.
 * The SDK's singleton instance is cleared before and after each test, so no test sees another's
 * instance.
 */
package app.invoice.di

import app.auth.SignInSupport.waitFor
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.mitanix.dimelosdk.main.AttachmentActivity
import com.mitanix.dimelosdk.main.StartAndValidateAttachmentProvider
import com.orange.myorange.ocd.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboCursor
import java.io.File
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

/** The chat SDK is set up from the app's settings at the start and the chat opens from the app. */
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


    /**
     * Counts the rows in the chat's message list and gives 0 while the list or its adapter is
     * missing, so waitFor can poll it before the view exists.
     */
    private fun listed(chat: Activity): Int =
        chat.findViewById<RecyclerView>(com.orange.myorange.ocd.R.id.message_list)?.adapter?.itemCount ?: 0

    /** Starts the app from its launcher, then opens the chat with its deep link. */
    private fun openChat(): Activity {
        SignInSupport.dashboard()
        // Duration.ZERO asks launch and followStarted for no extra wait; waitFor then polls until
        // the chat lists at least one message.
        val link = AppLauncher.launch("exampleapp://menu/chat", Duration.ZERO)
        val chat = AppLauncher.followStarted(link, Duration.ZERO)
        // On failure the message shows what did start instead.
        assertTrue("started: $chat", chat is ChatActivity)
        waitFor { listed(chat!!) > 0 }
        return chat!!
    }

    /** A call to the chat stand-in (its test helpers). */
    private fun standIn(method: String, call: String, json: String? = null): String {
        // start() is called for the server's base URL; the chat server's test endpoints sit under
        // its API path.
        val connection = URL(StandInServers.start() + "/mitanix/api/1.0/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // A body is written only when json is given, with doOutput set first, as HttpURLConnection
        // needs before its output stream is taken.
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // Reading the input stream sends the request and throws on an HTTP error status, which a
        // caller can catch with runCatching.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun theStartSetsTheChatUpAndShowsTheDashboardWithNoChatOnTop() {
        // A launch with no deep link, as from the launcher.
        val main = AppLauncher.launch(null, Duration.ZERO) as MainActivity
        waitFor { main.supportFragmentManager.findFragmentById(com.orange.myorange.ocd.R.id.fragment_container) is DashboardFragment }
        // Nothing was started over the dashboard, so the chat was set up without opening.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(Mitanix.isInitialized())
    }

    @Test
    fun aSignedInUsersChatCarriesTheirIdAndName() {
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        SignInSupport.dashboard()
        // Signs in a test line through the test-number view model, made by the app's factory in a
        // fresh ViewModelStore.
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

    /** A picture picked from the gallery goes to the chat server, is listed with it, and opens full screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w480dp-h800dp")
    fun aPictureGoesToTheServerIsListedWithItAndOpens() {
        val chat = openChat()
        val app = RuntimeEnvironment.getApplication()
        // The picker flow runs with storage write permission granted to the app.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val footer = chat.findViewById<View>(R.id.footer)
        // Opening the attachment menu slides the footer, so translationY above 0 marks the menu as
        // shown.
        chat.findViewById<View>(R.id.mitanix_attachment_image_view).performClick()
        val gallery = chat.findViewById<View>(R.id.gallery_image_view)
        waitFor { footer.translationY > 0 }
        gallery.performClick()
        // Robolectric only records the started intent, so the test builds the provider activity
        // from it and later hands its result back by hand.
        val pickRequest = shadowOf(chat).nextStartedActivityForResult
        val provider = Robolectric.buildActivity(StartAndValidateAttachmentProvider::class.java, pickRequest.intent).setup().get()

        // The device's gallery gives back a picture.
        val picture = File(app.cacheDir, "beach.png")
        // A 160 by 120 PNG of one colour, written to the cache directory, is the picture the
        // gallery gives back.
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(picture)
        // Queries on that URI return one row with an id and the file path, the columns a media row
        // has.
        shadowOf(app.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA))
            setResults(arrayOf(arrayOf<Any>(1, picture.path)))
        })
        // The provider's own gallery request is answered with the file URI. The provider then
        // finishes, and its result answers the chat's first request.
        shadowOf(provider).receiveResult(shadowOf(provider).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(provider.isFinishing)
        shadowOf(chat).receiveResult(pickRequest.intent, shadowOf(provider).resultCode, shadowOf(provider).resultIntent)

        // Sent, the message gets the URL the server answered for its picture, which opens from there at once.
        val store = Mitanix.getInstance().config.networkClient.messageStore
        // The sent message is the only one with attachments; its first attachment is followed from
        // here.
        val sent = store.messages.single { it.hasAttachments }.attachments.items[0]
        // The URL is filled in once the server has answered the upload.
        waitFor(30) { sent.url != null }
        assertTrue(sent.url!!.startsWith(StandInServers.start() + "/mitanix/"))
        val list = chat.findViewById<RecyclerView>(R.id.message_list)
        // Looks among the rows laid out right now for a shown image with a drawable; a lambda, so
        // each call checks the rows afresh.
        val image = { (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.image) }.firstOrNull { it?.drawable != null && it.isShown } }
        waitFor { image() != null }
        image()!!.performClick()
        val opened = AppLauncher.followStarted(chat, Duration.ZERO)
        assertTrue("started: $opened", opened is AttachmentActivity)
        // The viewer receives the uploaded URL in its dataURL extra.
        assertEquals(sent.url, opened!!.intent.getStringExtra("dataURL"))
        waitFor { (opened as AttachmentActivity).imageView.drawable != null }
        AppLauncher.screenshot(opened, File("target/screens/chat-picture-opened.png"))
        // Then listed from the server with its URL there, and loaded from the file the server serves.
        waitFor(30) { store.messages.any { m -> m.hasAttachments && m.attachments.items[0].let { it !== sent && it.url == sent.url && it.data != null } } }
        // Back from the gallery, the menu is put away; it opens again, and back puts it away.
        waitFor { footer.translationY == 0f }
        // The menu is opened again; back must then close it without finishing the chat.
        chat.findViewById<View>(R.id.mitanix_attachment_image_view).performClick()
        waitFor { footer.translationY > 0 }
        chat.onBackPressed()
        waitFor { footer.translationY == 0f && !chat.isFinishing }
        waitFor { image() != null }
        AppLauncher.screenshot(chat, File("target/screens/chat-picture.png"))
    }

    /** A picture that the gallery gives as a plain file, with no media row for it, still goes to the server. */
    @Test
    fun aPictureGivenAsAPlainFileIsSent() {
        val chat = openChat()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chat.findViewById<View>(R.id.mitanix_attachment_image_view).performClick()
        chat.findViewById<View>(R.id.gallery_image_view).performClick()
        val pickRequest = shadowOf(chat).nextStartedActivityForResult
        val provider = Robolectric.buildActivity(StartAndValidateAttachmentProvider::class.java, pickRequest.intent).setup().get()
        val picture = File(app.cacheDir, "harbour.png")
        // Unlike the gallery test, no cursor is set for this URI, so the picture has only its file
        // URI.
        Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 30)) }
            .also { bitmap -> picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(provider).receiveResult(shadowOf(provider).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(chat).receiveResult(pickRequest.intent, shadowOf(provider).resultCode, shadowOf(provider).resultIntent)
        val store = Mitanix.getInstance().config.networkClient.messageStore
        // Sending counts as done once some attachment in the store has a URL.
        waitFor(30) { store.messages.any { it.hasAttachments && it.attachments.items[0].url != null } }
    }

    /** A document opens in a viewer app; the session token goes only with a link on the chat server. */
    @Test
    fun aDocumentLinkCarriesTheTokenOnlyToTheChatServer() {
        val chat = openChat() as ChatActivity
        // Clears the static attachmentOpen flag before each call, so every open starts alike, then
        // returns the data URI of the started activity.
        val open = { url: String ->
            app.chat.ui.ChatFragment.attachmentOpen = false
            chat.chatFragment.openAttachment(app.chat.model.Attachment().apply { mimeType = "application/pdf"; fileName = "bill.pdf"; this.url = url })
            shadowOf(chat).nextStartedActivity.data.toString()
        }
        // A link on another host opens unchanged, with no token.
        assertEquals("https://files.example.com/bill.pdf", open("https://files.example.com/bill.pdf"))
        val own = StandInServers.start().removeSuffix("/") + "/mitanix/api/1.0/attachments/bill"
        // A link on the chat server gets ?jwt= and the SDK's current token appended.
        assertEquals(own + "?jwt=" + Mitanix.getInstance().getJwt(), open(own))
    }

    @Test
    fun aReplyReadInTheOpenChatIsMarkedRead() {
        val chat = openChat()
        val sdk = Mitanix.getInstance()
        val client = sdk.config.networkClient
        // Waits until the messages shown at open are read, so the checks below concern only the
        // new reply.
        waitFor { client.messageStore.messages.all { it.read } }
        // Posts an agent reply for this installation through the server's test endpoint.
        standIn("POST", "agent_messages", """{"installationId":"${sdk.installationId}","text":"Your invoice is paid"}""")
        // The chat polls the server while it shows: the reply is listed and marked read there.
        waitFor(30) { AppLauncher.texts(chat).contains("Your invoice is paid") }
        // Read state is checked both on each message and through the user store's unread count.
        waitFor { client.messageStore.messages.all { it.read } && client.userStore.unreadCount == 0 }
    }

    @Test
    fun theMenuChatDeepLinkOpensTheConversation() {
        val chat = openChat()
        // Under its title, the conversation, then the message bar: a field with its hint and Send with its word.
        assertTrue(AppLauncher.texts(chat).containsAll(listOf("Chat with support", "Hello! How can we help you today?", "Send")))
        // The message field's hint is checked apart, since a hint is not among the listed texts.
        assertEquals("Write a message", chat.findViewById<EditText>(R.id.mitanix_message_field).hint.toString())
        // Seen on screen, the agent's messages are marked read on the server.
        val sdk = Mitanix.getInstance().config.networkClient
        // Reaching zero unread needs the messages shown on screen to be marked read on the server
        // too.
        waitFor { sdk.messageStore.messages.all { it.read } && sdk.userStore.unreadCount == 0 }
    }

    @Test
    fun theMessagesScreensChatRowOpensTheChatThatSendsAMessage() {
        SignInSupport.dashboard()
        // Opens the messages screen by deep link; its first row is the chat row that is tapped
        // below.
        val link = AppLauncher.launch("exampleapp://menu/notifCenter", Duration.ZERO)
        val messages = AppLauncher.followStarted(link, Duration.ofSeconds(1))!!
        val rows = messages.findViewById<RecyclerView>(com.orange.myorange.ocd.R.id.rv_messaging_items)
        assertTrue(AppLauncher.texts(messages).contains("Chat with support"))
        rows.getChildAt(0).performClick()
        val chat = AppLauncher.followStarted(messages, Duration.ZERO)
        assertTrue("started: $chat", chat is ChatActivity)
        waitFor { listed(chat!!) > 0 }

        // Types into the chat's message field, then taps Send.
        chat!!.findViewById<EditText>(com.orange.myorange.ocd.R.id.mitanix_message_field).setText("Where is my invoice?")
        chat.findViewById<View>(com.orange.myorange.ocd.R.id.mitanix_send_button).performClick()
        val store = Mitanix.getInstance().config.networkClient.messageStore
        // The message counts once the store holds it marked as sent, and it must then be shown in
        // the chat too.
        waitFor { store.messages.any { it.text == "Where is my invoice?" && it.sent } }
        assertTrue(AppLauncher.texts(chat).contains("Where is my invoice?"))
    }
}
