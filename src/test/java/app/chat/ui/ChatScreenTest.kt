package app.chat.ui

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.dimelosdk.main.ChatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers

/**
 * J5: the chat screen opens on the conversation and lists the agent's welcome message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest {
    @After
    fun tearDown() {
        Mitanix.instance = null
    }

    @Test
    fun theChatScreenListsTheConversation() {
        val base = StandInServers.start()
        val app: Application = RuntimeEnvironment.getApplication()
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        Mitanix.instance = null
        val sdk = Mitanix.init(app)
        sdk.setDomainName(base.removeSuffix("/") + "/mitanix")
        sdk.setApiSecret("00112233445566778899aabbccddeeff")
        sdk.setUserIdentifier("screen-user-" + System.nanoTime())
        sdk.config.storageManager.register(null)

        val controller = Robolectric.buildActivity(ChatActivity::class.java,
            android.content.Intent(app, ChatActivity::class.java).putExtra("addActionBar", true))
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        val list = activity.findViewById<RecyclerView>(com.orange.myorange.ocd.R.id.message_list)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the welcome message is listed", (list.adapter?.itemCount ?: 0) > 0)
    }
}
