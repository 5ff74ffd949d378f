/*
 * Drives a credit transfer end to end under Robolectric. A line signs in, the transfer is reached
 * from the credit-transfer row of the plan's top-up menu, and then the amount, confirmation and
 * PIN screens lead to the result screen. openFromMenu loads the consumption plan through the DI
 * container, builds the row's intent with a beneficiary, and follows the validity screen on to the
 * amount screen. transfer enters the amount, builds the PIN screen by hand and passes its result
 * back to the confirmation. After each test, reset evicts the HTTP cache and calls
 * AppLauncher.reset.
 */
package com.orange.omnis.credittransfer.ui

import app.http.ApiFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import app.AppLauncher
import app.config.DashboardSettings
import app.topup.TopupTestPlans.credit
import app.topup.TopupTestPlans.signIn
import app.auth.SignInSupport.waitFor
import app.topup.ui.TopupMenuEntry
import app.care.plans.model.CareService
import app.credittransfer.menu.CreditTransferMenuFactory.CreditTransferMenuItem
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Job 4 from the plan's "Top up" menu: beneficiary, amount, PIN, the self-care API's transfer, result. */
@RunWith(RobolectricTestRunner::class)
class CreditTransferJourneyTest {
    /**
     * These getters read the current application on every access. The app must implement
     * KodeinAware, or the cast fails.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val kodein get() = (app as KodeinAware).kodein

    /**
     * Taps continue and waits until a start is recorded, since the click may start the next screen
     * only after background work. The !! requires followStarted to return an activity.
     */
    private fun next(activity: Activity): Activity {
        activity.findViewById<Button>(R.id.bt_credit_transfer_continue).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return AppLauncher.followStarted(activity, Duration.ofSeconds(1))!!
    }

    /** The credit-transfer row of the line's recharge menu, with the beneficiary an instant message gives. */
    private fun openFromMenu(beneficiary: String): Activity {
        var plan: ConsumptionPlan? = null
        // The callback keeps the plan only on success. A failed load leaves plan null, so the wait
        // below times out.
        kodein.direct.instance<CareService>().loadConsumptionPlan("069100001", {}) { plan = it.getOrNull() }
        waitFor { plan != null }
        // single() requires exactly one top-up entry in the default bottom menu; the next line
        // requires exactly one credit-transfer row under it.
        val topup = kodein.direct.instance<DashboardSettings>().planMenuItems.defaultConfiguration.bottomMenuItems
            .filterIsInstance<TopupMenuEntry>().single()
        val row = topup.createSubItems(app, bundleOf("consumptionPlan" to plan)).filterIsInstance<CreditTransferMenuItem>().single()
        // Giving the beneficiary up front lets the validity screen move straight on to the amount
        // screen.
        val intent = row.createIntent(app, Bundle())!!.putExtra("micro_app_beneficiary_msisdn", beneficiary)
        val validity = Robolectric.buildActivity(CreditTransferBalanceValidityActivity::class.java, intent).setup().get()
        // Runs 2 seconds of main-looper time so that delayed work posted by the validity screen
        // has started the next screen before it is followed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return AppLauncher.followStarted(validity, Duration.ofSeconds(1))!!
    }

    private fun transfer(amountScreen: Activity, amount: String, pinCode: String = "1234"): Activity {
        amountScreen.findViewById<EditText>(R.id.tiet_credit_transfer_fill_amount).setText(amount)
        val confirm = next(amountScreen)
        confirm.findViewById<Button>(R.id.bt_credit_transfer_continue).performClick()
        // Robolectric records a start for result in two queues. This line takes the PIN request
        // from the for-result queue, and the next line drains the same start from the plain queue,
        // so the later peek sees only the result screen.
        val pinRequest = shadowOf(confirm).nextStartedActivityForResult
        shadowOf(confirm).nextStartedActivity
        // Robolectric does not launch started activities, so the PIN screen is built from the
        // request intent.
        val pin = Robolectric.buildActivity(CreditTransferPinCodeActivity::class.java, pinRequest.intent).setup().get()
        pin.findViewById<EditText>(R.id.tiet_credit_transfer_pin_code_input).setText(pinCode)
        pin.findViewById<Button>(R.id.bt_credit_transfer_continue).performClick()
        // Passes the PIN screen's result code and intent back to the confirmation, as
        // onActivityResult would, and the confirmation then makes the transfer call.
        shadowOf(confirm).receiveResult(pinRequest.intent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        waitFor { shadowOf(confirm).peekNextStartedActivity() != null }
        return AppLauncher.followStarted(confirm, Duration.ofSeconds(1))!!
    }

    @Test
    fun creditGoesToTheBeneficiaryAfterThePin() {
        signIn("069100001")
        val amount = openFromMenu("069100003")
        assertTrue(amount is CreditTransferFillAmountActivity)
        val result = transfer(amount, "5")
        assertTrue(result is CreditTransferResultActivity)
        assertTrue(AppLauncher.texts(result).contains("Credit transferred"))
        assertEquals(15.0, credit("069100001"), 0.001)
        assertEquals(6.5, credit("069100003"), 0.001)
    }

    @Test
    fun aRefusedTransferShowsTheFailure() {
        signIn("069100001")
        // After the failure, the sender keeps its full 20 of credit.
        val result = transfer(openFromMenu("069999999"), "5")
        assertTrue(AppLauncher.texts(result).contains("The transfer failed"))
        assertEquals(20.0, credit("069100001"), 0.001)
    }

    @Test
    fun aWrongPinIsRefused() {
        signIn("069100001")
        val result = transfer(openFromMenu("069100003"), "5", pinCode = "9999")
        assertTrue(AppLauncher.texts(result).contains("The transfer failed"))
        assertEquals(20.0, credit("069100001"), 0.001)
    }

    @After
    fun reset() {
        // cache() may be null, hence the safe call.
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
