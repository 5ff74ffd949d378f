package com.orange.omnis.universe.care.ui.consumption

import android.app.Activity
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport.network
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.login.hack.HackAuthenticationViewModel
import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyAboutActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyTermsActivity
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.time.Duration

/**
 * The consumption screens as the app's start reaches them (deep links, then the screens they open),
 * against the self-care stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CareScreensTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    /** Signs a line in with a test number, as the test-number screen does. */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        app.http.ApiFactory.cache()?.evictAll()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationState2.LoggedIn }
    }

    /** Starts the screen of [cls] that [from] opened (other screens it opened, as the chat, are passed over). */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        waitFor {
            while (shadowOf(from).peekNextStartedActivity()?.component?.className.let { it != null && it != cls.name }) {
                shadowOf(from).nextStartedActivity
            }
            shadowOf(from).peekNextStartedActivity() != null
        }
        return cls.cast(AppLauncher.followStarted(from, Duration.ofSeconds(1)))
    }

    private fun texts(activity: Activity) = AppLauncher.texts(activity)

    @Test
    fun explore() {
        signIn("069100002")
        val link = AppLauncher.launch("exampleapp://menu/myBalance", Duration.ofSeconds(2))
        val detail = follow(link, ConsumptionBalancesDetailActivity::class.java)
        runCatching { waitFor(3) { false } }; println("DETAIL " + texts(detail))
    }

    @Test
    fun explore2() {
        signIn("069100001")
        val link = AppLauncher.launch("exampleapp://menu/sos", Duration.ofSeconds(2))
        val sos = follow(link, ConsumptionEmergencyServicesActivity::class.java)
        runCatching { waitFor(3) { false } }; println("SOS " + texts(sos))
        val rv = sos.findViewById<androidx.recyclerview.widget.RecyclerView>(com.orange.myorange.ocd.R.id.rv_emergency_services)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sub = follow(sos, com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionActivity::class.java)
        runCatching { waitFor(2) { false } }; println("SUB " + texts(sub))
        sub.findViewById<android.view.View>(com.orange.myorange.ocd.R.id.c_emergency_service_subscription_activit_v16).performClick()
        runCatching { waitFor(3) { false } }; println("SUB2 " + texts(sub))
        val res = follow(sub, com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionResultActivity::class.java)
        runCatching { waitFor(2) { false } }; println("RES " + texts(res))
        (sos.supportFragmentManager.fragments.first() as app.care.consumption.emergency.overview.EmergencyServiceFragment).getBinding().lHeader.performClick()
        val about = follow(sos, ConsumptionEmergencyAboutActivity::class.java)
        println("ABOUT " + texts(about))
        about.findViewById<android.view.View>(com.orange.myorange.ocd.R.id.bt_terms).performClick()
        val terms = follow(about, ConsumptionEmergencyTermsActivity::class.java)
        println("TERMS " + texts(terms))
    }

    @Test
    fun explore3() {
        signIn("069100001")
        val link = AppLauncher.launch("exampleapp://menu/activeOptions", Duration.ofSeconds(2))
        val plan = follow(link, com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity::class.java)
        runCatching { waitFor(3) { false } }; println("PLAN " + texts(plan))
        plan.binding.rvOptions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val unsub = follow(plan, com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity::class.java)
        runCatching { waitFor(1) { false } }; println("UNSUB " + texts(unsub))
        unsub.findViewById<android.view.View>(com.orange.myorange.ocd.R.id.c_option_unsubscription_activity_v3).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        println("DIALOG " + texts(dialog.window!!.decorView))
        dialog.getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        runCatching { waitFor(3) { false } }; println("UNSUB2 " + texts(unsub))
        val res = follow(unsub, com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionResultActivity::class.java)
        runCatching { waitFor(2) { false } }; println("RES " + texts(res))
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun reset() {
        // Self-care calls still under way land on this test's main looper, not on the next test's.
        Thread.sleep(1500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        app.http.ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
