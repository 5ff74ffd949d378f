/*
 * Checks the home-screen widget's text through Robolectric's shadow AppWidgetManager: createWidget
 * instantiates CareWidgetProvider with the care_widget layout, and getViewFor returns the view the
 * host currently shows. The tests cover three user states: signed out through setLoggedUser(null),
 * signed in through TopupTestPlans.signIn, and widget placed before a sign-in made with
 * HackAuthenticationViewModel. The widget updates asynchronously, so each test polls the view's
 * title with waitFor before checking it.
 */
package com.orange.omnis.universe.care.ui.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import app.AppLauncher
import app.auth.SignInSupport.waitFor
import app.topup.TopupTestPlans
import app.login.hack.HackAuthenticationViewModel
import app.user.UserSession
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.orange.myorange.ocd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/**
 * The home-screen widget, declared in the manifest and placed by the widget host, fed by
 * the care widget source of the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class CareWidgetTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through the same application as app, so both resolve against the application of the
     * current test.
     */
    private val kodein get() = (app as KodeinAware).kodein

    @Before
    fun setUp() {
        StandInServers.start()
    }

    @After
    fun tearDown() = AppLauncher.reset()

    /**
     * The widget view is fetched again on each call, so every poll sees the latest view the host
     * holds.
     */
    private fun text(widget: android.view.View, id: Int) = widget.findViewById<TextView>(id).text.toString()

    @Test
    fun signedOutTheWidgetAsksToSignIn() {
        var done = false
        // Clearing the user goes through the same completion callback as sign-in, and the test
        // waits for it before placing the widget.
        kodein.direct.instance<UserSession>().setLoggedUser(null) { done = true }
        waitFor { done }
        val host = shadowOf(AppWidgetManager.getInstance(app))
        // Returns the id that the host uses to look up the widget's current view.
        val id = host.createWidget(CareWidgetProvider::class.java, R.layout.care_widget)
        waitFor { text(host.getViewFor(id), R.id.tv_widget_title) == app.getString(R.string.widget_user_not_authenticated) }
        assertEquals(app.getString(R.string.widget_user_not_authenticated), text(host.getViewFor(id), R.id.tv_widget_title))
    }

    @Test
    fun signedInTheWidgetShowsThePlanAndItsFirstBalance() {
        TopupTestPlans.signIn("069100001")
        val host = shadowOf(AppWidgetManager.getInstance(app))
        val id = host.createWidget(CareWidgetProvider::class.java, R.layout.care_widget)
        waitFor { text(host.getViewFor(id), R.id.tv_widget_title) == "Prepaid Start" }
        assertEquals("Prepaid Start", text(host.getViewFor(id), R.id.tv_widget_title))
        // The balance row shows the plan's first balance, which is named "Main balance" on this
        // line.
        assertEquals("Main balance", text(host.getViewFor(id), R.id.tv_balance_name))
    }

    @Test
    fun placedBeforeTheSignInTheWidgetShowsThePlanOnceItsPlansLoad() {
        val host = shadowOf(AppWidgetManager.getInstance(app))
        // The widget exists before any user is set, so its first update happens while signed out.
        val id = host.createWidget(CareWidgetProvider::class.java, R.layout.care_widget)
        val signIn = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        signIn.msisdn.value = "069100001"
        signIn.submitMsisdn()
        // This waits only until the user is set, not until the line's plans are loaded.
        waitFor { kodein.direct.instance<UserSession>().userLiveData.value != null }
        // The widget's own plan lookup answers while the line's plans are still loading.
        Thread.sleep(3000)
        waitFor { text(host.getViewFor(id), R.id.tv_widget_title) == "Prepaid Start" }
    }
}
