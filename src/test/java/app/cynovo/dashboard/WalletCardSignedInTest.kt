package app.cynovo.dashboard

import android.app.Activity
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.config.DashboardSettings
import app.cynovo.dashboard.card.CynoVoDashboardFragment
import app.dashboard.DashboardFragment
import app.http.ApiHttpClientConfig
import app.login.hack.HackAuthenticationViewModel
import app.universe.dashboard.card.noaccount.CynoVoErrorFragment
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.topup.cynovo.ui.TopupOMBalanceValidityActivity
import com.orange.omnis.transactionshistory.cynovo.ui.TransactionsHistoryOMListActivity
import com.orange.omnis.transfer.cynovo.ui.TransferOMBalanceValidityActivity
import com.orange.omnis.universe.cynovo.ui.auth.CynoVoUserAuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.on
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet card once the line is signed in: the balance hidden until the PIN,
 * then shown and hidden again, the entry tiles and the history menu; and the error card when the
 * wallet API answers an error. Retrofit calls back on the main thread, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCardSignedInTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.on(RuntimeEnvironment.getApplication())
    private val settings get() = kodein.direct.instance<DashboardSettings>()
    private var walletSettings: app.config.CynoVoAppConfiguration? = null

    @After
    fun reset() {
        walletSettings?.let { settings.cynoVoConfiguration = it }
        AppLauncher.reset()
    }

    /** Signs a test number in as the test-number screen does; returns the wallet's card once it shows. */
    private inline fun <reified T : Fragment> signedInCard(dashboard: DashboardFragment): T {
        val testNumber = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        testNumber.msisdn.value = "069100001"
        testNumber.submitMsisdn()
        var card: T? = null
        waitFor { card = dashboard.viewModel.sortedSheets.value?.map { it.content }?.filterIsInstance<T>()?.firstOrNull(); card != null }
        if (card!!.view == null) dashboard.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, card!!).commitNow()
        return card!!
    }

    private fun tap(view: View) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    /** A finger on the word under a tile's icon: the page hands the touch to whichever view takes it there. */
    private fun tapWord(page: View, tileId: Int) {
        val tile = page.findViewById<ViewGroup>(tileId)
        val word = (0 until tile.childCount).map(tile::getChildAt).first { it is Button }
        word.requestRectangleOnScreen(Rect(0, 0, word.width, word.height), true) // scrolled into the card's view
        val at = IntArray(2).also(word::getLocationInWindow)
        val origin = IntArray(2).also(page::getLocationInWindow)
        val x = at[0] - origin[0] + word.width / 2f
        val y = at[1] - origin[1] + word.height / 2f
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    @Test
    fun theBalanceShowsAfterThePinAndTheTilesAndHistoryOpenTheirScreens() {
        val dashboard = SignInSupport.dashboard()
        val main = dashboard.requireActivity()
        val page = signedInCard<CynoVoDashboardFragment>(dashboard).requireView()
        val label = page.findViewById<TextView>(R.id.tv_om_dashboard_show_hide_balance)
        assertTrue(AppLauncher.texts(main).contains("- -"))
        assertEquals(main.getString(R.string.om_universe_dashboard_content_label_see_balance), label.text.toString())

        // Showing the balance asks for the PIN on the wallet's keypad first.
        val balanceSwitch = page.findViewById<SwitchCompat>(R.id.sw_om_dashboard_see_balance)
        tap(balanceSwitch)
        val forPin = shadowOf(main).nextStartedActivityForResult
        assertEquals(CynoVoUserAuthenticationActivity::class.java.name, forPin.intent.component!!.className)
        shadowOf(main).nextStartedActivity // the same start, in the list of all starts
        val pin = Robolectric.buildActivity(CynoVoUserAuthenticationActivity::class.java, forPin.intent).setup().visible().get()
        val keys = intArrayOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_a)
        for (digit in "1234") keys.map { pin.findViewById<TextView>(it) }.first { it.text.toString() == digit.toString() }.performClick()
        pin.findViewById<View>(R.id.bt_om_continue).performClick()
        waitFor { pin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        shadowOf(main).receiveResult(forPin.intent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)

        // The line's wallet balance shows; a second tap hides it.
        waitFor { balanceSwitch.isChecked }
        assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).any { it.startsWith("150") })
        assertEquals(main.getString(R.string.om_universe_dashboard_content_label_hide_balance), label.text.toString())
        tap(balanceSwitch)
        assertTrue(!balanceSwitch.isChecked && AppLauncher.texts(main).contains("- -"))

        // Signed in to the wallet, a tap on a tile's word opens its flow: top-up, then send money with the balance.
        tapWord(page, R.id.ll_om_dashboard_recharge)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val topup = shadowOf(main).nextStartedActivity
        assertEquals(TopupOMBalanceValidityActivity::class.java.name, topup.component!!.className)
        // The top-up carries the line's own plan, so the line is offered to top up.
        assertEquals("069100001", topup.getParcelableExtra<ConsumptionPlan>("consumption_plan")?.msisdn)
        tapWord(page, R.id.ll_om_dashboard_transfer)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val transfer = shadowOf(main).nextStartedActivity
        assertEquals(TransferOMBalanceValidityActivity::class.java.name, transfer.component!!.className)
        assertTrue(transfer.hasExtra("orange_money_balance_info") && transfer.hasExtra("user_session"))

        // The history row of the card's menu opens the wallet history.
        val menu = page.findViewById<RecyclerView>(R.id.rv_om_menu_items_list)
        val row = menu.getChildAt(0)
        assertTrue(AppLauncher.texts(main).contains(main.getString(R.string.consumption_transactions_history_menu_title)))
        row.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(TransactionsHistoryOMListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun wifiWhileTheCardIsOffScreenBlocksItWithoutACrash() {
        val card = signedInCard<CynoVoDashboardFragment>(SignInSupport.dashboard())
        // Another screen takes the card's place: the card keeps running without its view.
        card.parentFragmentManager.beginTransaction().detach(card).commitNow()
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!) }
        card.parentFragmentManager.beginTransaction().attach(card).commitNow()
        assertTrue(AppLauncher.texts(card.requireActivity()).contains("- -"))
    }

    @Test
    fun aWalletApiErrorShowsTheErrorCard() {
        // The app's settings point the wallet at an address the server no longer answers.
        walletSettings = settings.cynoVoConfiguration
        settings.cynoVoConfiguration = walletSettings!!.copy(httpClientConfiguration =
            ApiHttpClientConfig(walletSettings!!.httpClientConfiguration.endpointUrl.replace("/cynovo/", "/cynovo-v0/")))
        val dashboard = SignInSupport.dashboard()
        val card = signedInCard<CynoVoErrorFragment>(dashboard)
        assertEquals(card.getString(R.string.om_universe_error_failed_api_deprecation_title),
            card.requireView().findViewById<TextView>(R.id.tv_om_dashboard_content_error_title).text.toString())
    }
}
