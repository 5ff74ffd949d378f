/*
 * Handles a top-up deep link by first requiring a cellular connection. Without one, it shows a
 * snackbar and, after five seconds, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. With one, it
 * observes the shared view model state, marks it ON_GOING and fetches the session through
 * topupOMService with a SessionCallback. TopupStateObserver then routes USER_NOT_FOUND to the
 * no-account screen, and USER_IDENTIFIED to authentication with the consumption plan and session,
 * finishing this activity. resetTopupState removes the observer and sets NOT_STARTED. onDestroy
 * calls it only when hasNetwork is true, the only case in which the observer was registered.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import app.money.callbacks.SessionCallback
import app.money.callbacks.TopupOMViewModel
import app.money.callbacks.TopupOMViewModel.TopupOMState
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.components.actionresult.SnackbarHelper
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import java.util.Timer
import java.util.TimerTask
import org.kodein.di.direct
import org.kodein.di.generic.instance
import androidx.lifecycle.Observer

class TopupOMDeepLinkActivity : BaseActivity() {

    val stateObserver = TopupStateObserver()
    /**
     * Assigned from the Kodein container in onCreate before anything else uses it.
     */
    lateinit var topupOMViewModel: TopupOMViewModel
    /**
     * It stays false on Wi-Fi or with no connection, which also tells onDestroy whether there is
     * observer state to undo.
     */
    var hasNetwork: Boolean = false
    /**
     * Kept so that onDestroy can cancel the pending redirect.
     */
    private var setupTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.topup_om_layout_deep_link)
        // Resolve the view model from the Kodein container
        topupOMViewModel = kodein.direct.instance()

        // Only a cellular connection is accepted
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are checked, and a null network or null
        // capabilities count as no cellular connection. Older versions compare the legacy network
        // type instead.
        hasNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork: Network? = cm.activeNetwork
            cm.getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } else {
            @Suppress("DEPRECATION")
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            activeNetwork?.type == ConnectivityManager.TYPE_MOBILE
        }

        if (!hasNetwork) {
            SnackbarHelper().showSnackbar(
                context = this,
                rootLayout = findViewById<RelativeLayout>(R.id.rootView),
                messageText = getString(R.string.consumption_topup_om_error_connection_wifi_detected),
                duration = 6000
            )
            // The snackbar lasts 6000 ms, but the redirect fires after 5000 ms. The Timer is not a
            // daemon, and run executes on its own thread.
            Timer("SettingUp", false).also { setupTimer = it }.schedule(object : TimerTask() {
                override fun run() {
                    val intent = Intent(this@TopupOMDeepLinkActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }, 5000)
        } else {
            val plan: ConsumptionPlan? = consumptionPlan
            topupOMViewModel.run {
                state.observe(this@TopupOMDeepLinkActivity, stateObserver)
                // The state is set to ON_GOING before the session request starts, so observers see
                // the request as in progress.
                mutableState.setValueOnMain(TopupOMState.ON_GOING)
                // The callback is built around the view model itself, which is the receiver inside
                // run.
                topupOMService.fetchSession { SessionCallback(this).invoke(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the redirect from starting MainActivity after this activity is gone.
        setupTimer?.cancel()
        if (hasNetwork) {
            resetTopupState()
        }
    }

    /**
     * Read from the incoming extra "consumptionPlan" and forwarded to authentication as
     * "consumption_plan".
     */
    val consumptionPlan: ConsumptionPlan?
        get() = intent?.extras?.getParcelable("consumptionPlan")

    fun resetTopupState() {
        with(topupOMViewModel) {
            state.removeObserver(stateObserver)
            mutableState.setValueOnMain(TopupOMState.NOT_STARTED)
        }
    }

    inner class TopupStateObserver : Observer<Any?> {

        override fun onChanged(state: Any?) {
            val topupState = state as TopupOMState?
            topupState?.let { s ->
                when (s) {
                    TopupOMState.USER_NOT_FOUND    -> {
                        // Resetting before leaving detaches the observer and puts the shared state
                        // back to NOT_STARTED, so this observer does not fire again.
                        resetTopupState()
                        startActivity(Intent(this@TopupOMDeepLinkActivity, TopupOMNoAccountActivity::class.java))
                        overridePendingTransition(R.anim.slide_in_up, R.anim.none)
                        finish()
                    }

                    TopupOMState.USER_IDENTIFIED   -> {
                        resetTopupState()
                        val plan = consumptionPlan
                        // The session is read from the view model when USER_IDENTIFIED arrives and
                        // passed on as "user_session".
                        val session = topupOMViewModel.userSession.value
                        startActivity(Intent(this@TopupOMDeepLinkActivity, TopupOMUserAuthenticationActivity::class.java).apply {
                            putExtra("consumption_plan", plan)
                            putExtra("user_session", session)
                        })
                        finish()
                    }

                    else                  -> {}
                }
            }
        }
    }
}
