/*
 * Drives the app from the dashboard to the messages screen and looks for the transfer micro-app
 * row by its title text. openMessages taps the messages icon and follows the started
 * MessagesActivity to its list. texts walks a view tree and collects the text of every TextView in
 * it. The test first checks that the row is absent before sign-in. It then signs a test number in
 * through HackAuthenticationViewModel and waits for the dashboard to hold a
 * CynoVoDashboardFragment sheet. Finally it reopens messages, taps the row and checks the intent
 * that was started.
 */
package app.transfer.om.micro

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.cynovo.dashboard.card.CynoVoDashboardFragment
import app.login.hack.HackAuthenticationViewModel
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.messages.MessagesActivity
import com.orange.omnis.transfer.cynovo.ui.TransferOMUserAuthenticationActivity
import com.orange.omnis.universe.cynovo.domain.UserOMSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.on
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The transfer micro-app: on the messages screen while the wallet has a session;
 * a tap opens the transfer on the wallet's PIN screen with that session.
 */
@RunWith(RobolectricTestRunner::class)
class TransferMicroAppTest {

    @After
    fun reset() = AppLauncher.reset()

    /**
     * Walks depth-first. A TextView gives its one text, a ViewGroup gives the texts of all its
     * descendants in child order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openMessages(main: android.app.Activity): RecyclerView {
        main.findViewById<View>(R.id.iv_messages).performClick()
        val messages = AppLauncher.followStarted(main, Duration.ZERO) as MessagesActivity
        return messages.findViewById(R.id.rv_messaging_items)
    }

    @Test
    fun theMicroAppShowsWithTheWalletSessionAndOpensTheTransfer() {
        val dashboard = SignInSupport.dashboard()
        val main = dashboard.requireActivity()
        val title = main.getString(R.string.consumption_transfer_om_micro_app_item_title)
        // Signed out, the wallet has no session: no micro-app.
        assertFalse(texts(openMessages(main)).contains(title))

        // A test number signs in; the wallet card loads the wallet's session.
        val app = RuntimeEnvironment.getApplication()
        val kodein = (app as KodeinAware).kodein.on(app)
        val testNumber = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        testNumber.msisdn.value = "069100001"
        testNumber.submitMsisdn()
        // Messages are reopened only once a dashboard sheet holds the wallet card fragment, which
        // is the test's signal that the wallet has loaded.
        waitFor { dashboard.viewModel.sortedSheets.value.orEmpty().any { it.content is CynoVoDashboardFragment } }

        val items = openMessages(main)
        // Only rows that are currently laid out are children of the RecyclerView. first throws if
        // none of them contains the title.
        val row = (0 until items.childCount).map { items.getChildAt(it) }.first { title in texts(it) }
        row.performClick()
        // The row's click starts the transfer from the messages activity, so that activity's
        // shadow holds the intent.
        val transfer = shadowOf(items.context as android.app.Activity).nextStartedActivity
        assertEquals(TransferOMUserAuthenticationActivity::class.java.name, transfer.component!!.className)
        assertNotNull(transfer.getParcelableExtra<UserOMSession>("user_session"))
    }
}
