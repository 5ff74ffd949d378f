/*
 * Runs airtime top-ups paid from the wallet. One test follows the whole journey from the wallet
 * deep link: PIN, balance check, account, amount, confirmation, PIN again, success. The others
 * build single screens directly from intents that carry the wallet balance, the beneficiary and
 * the amount. next and pressContinue wait with WalletSignIn.await and hand on the activity each
 * step started, so the journeys are chained call by call. Wallet balances are read with
 * WalletSignIn.balance and the line's credit with credit, so tests check the money on both sides;
 * the HTTP cache is evicted and the app reset after every test.
 */
package com.orange.omnis.topup.cynovo.ui

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import app.AppLauncher
import app.AppLauncher.texts
import app.http.ApiFactory
import app.topup.TopupTestPlans.credit
import app.topup.TopupTestPlans.signIn
import app.transfer.WalletSignIn
import app.cynovo.viewmodel.CynoVoViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import com.orange.myorange.ocd.R
import app.topup.model.Beneficiary
import app.topup.model.TransferableAmount
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.textfield.TextInputLayout
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMBalanceAccount
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Top up airtime from the wallet, from the menu/topupCynoVo link of the start. */
@RunWith(RobolectricTestRunner::class)
class WalletTopupTest {

    // The wallet's own wait (WalletSignIn.await) runs the looper without moving its clock ahead.
    private fun next(activity: Activity): Activity {
        // The wait peeks, so the started intent stays queued for followStarted.
        WalletSignIn.await { shadowOf(activity).peekNextStartedActivity() != null }
        return AppLauncher.followStarted(activity, Duration.ofMillis(200))!!
    }

    private fun pressContinue(activity: Activity): Activity {
        val button = activity.findViewById<Button>(R.id.bt_topup_om_continue)
        WalletSignIn.await { button.isEnabled }
        button.performClick()
        return next(activity)
    }

    /** Confirms: the PIN screen started for a result takes the PIN on its keypad and answers. */
    private fun confirmWithPin(confirm: TopupOMConfirmActivity): Activity {
        confirm.findViewById<Button>(R.id.bt_topup_om_continue).performClick()
        // nextStartedActivity removes the PIN screen's intent from the queue; the screen is then
        // built by hand so the test can drive it.
        val forPin = shadowOf(confirm).nextStartedActivity
        val controller = Robolectric.buildActivity(TopupOMUserAuthenticationActivity::class.java, forPin)
        // The calling activity is set before setup so the PIN screen's result is recorded as an
        // answer to the confirm screen.
        shadowOf(controller.get()).setCallingActivity(confirm.componentName)
        val pin = controller.setup().visible().get()
        // The field receives WalletSignIn.keys for the session and the PIN, not the digits 1234
        // themselves.
        pin.findViewById<EditText>(R.id.tiet_topup_om_user_auth_secret_pin_input).setText(WalletSignIn.keys(pin.userSession, "1234"))
        pin.findViewById<Button>(R.id.bt_topup_om_continue).performClick()
        WalletSignIn.await { pin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // The two activities were built separately, so RESULT_OK is delivered to the confirm
        // screen by hand before following what it starts next.
        shadowOf(confirm).receiveResult(forPin, Activity.RESULT_OK, Intent())
        return next(confirm)
    }

    /** Signs the line in with the wallet's view model already up, as the dashboard's wallet card has it. */
    private fun signInWithWallet(msisdn: String) {
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<CynoVoViewModel>()
        signIn(msisdn)
    }

    @Test
    fun theWalletLinkTopsUpTheOwnLineAfterThePin() {
        signInWithWallet("069100001")
        val link = AppLauncher.launch("exampleapp://menu/topupCynoVo", Duration.ofSeconds(2))
        // Two started screens are followed from the link; the second is the PIN screen.
        val auth = next(next(link)) as TopupOMUserAuthenticationActivity
        auth.findViewById<EditText>(R.id.tiet_topup_om_user_auth_secret_pin_input).setText(WalletSignIn.keys(auth.userSession!!, "1234"))
        val validity = pressContinue(auth) as TopupOMBalanceValidityActivity
        val account = pressContinue(validity) as TopupOMSelectAccountActivity
        val amount = pressContinue(account) as TopupOMFillAmountActivity
        amount.findViewById<EditText>(R.id.tiet_topup_om_fill_amount).setText("10")
        val confirm = pressContinue(amount) as TopupOMConfirmActivity
        // The confirmation shows the amount 10, the own line and the wallet balance of 150 EUR;
        // the screen's texts go into the failure message.
        assertTrue(texts(confirm).toString(), texts(confirm).containsAll(listOf("10", "069100001", "150 EUR")))

        val success = confirmWithPin(confirm) as TopupOMSuccessActivity
        // The remaining balance shows once the wallet API answers the success screen's request.
        WalletSignIn.await { texts(success).containsAll(listOf("10.00", "140 EUR")) }
        // Show details opens the panel with the top-up's reference.
        val reference = success.transaction!!.reference
        // The reference is hidden until Show details is tapped.
        assertFalse(texts(success).contains(reference))
        success.findViewById<Button>(R.id.bt_topup_om_success_details).performClick()
        assertTrue(texts(success).toString(), texts(success).contains(reference))
        // The line's credit reads 30.0, the 20.0 the other tests read for this line plus the 10
        // topped up, and the wallet drops from 150 to 140.
        assertEquals(30.0, credit("069100001"), 0.001)
        assertEquals(140.0, WalletSignIn.balance().amount, 0.001)
    }

    @Test
    fun aWrongPinKeepsThePinScreenToTryAgain() {
        signInWithWallet("069100001")
        val auth = next(next(AppLauncher.launch("exampleapp://menu/topupCynoVo", Duration.ofSeconds(2)))) as TopupOMUserAuthenticationActivity
        val pin = auth.findViewById<EditText>(R.id.tiet_topup_om_user_auth_secret_pin_input)
        // 9999 is rejected, while 1234 is accepted later in the same test.
        pin.setText(WalletSignIn.keys(auth.userSession!!, "9999"))
        auth.findViewById<Button>(R.id.bt_topup_om_continue).performClick()
        // The wrong PIN shows its text on the PIN screen, clears the field and opens nothing else.
        WalletSignIn.await { texts(auth).contains("Wrong PIN, please try again.") }
        // The wrong PIN empties the field, so the right one is typed from scratch.
        assertEquals("", pin.text.toString())
        assertTrue(shadowOf(auth).peekNextStartedActivity() == null && !auth.isFinishing)
        pin.setText(WalletSignIn.keys(auth.userSession!!, "1234"))
        assertTrue(pressContinue(auth) is TopupOMBalanceValidityActivity)
    }

    /**
     * A wallet balance of 150 EUR, passed under the balance extra key to the screens built
     * directly.
     */
    private val ownBalance = UserOMBalance(UserOMBalanceAccount("national", "EUR", "national"), 150.0)

    @Test
    fun amountsAreMultiplesOfTheStepWithinTheBalanceAndTheWalletMustHoldTheMinimum() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupOMFillAmountActivity::class.java)
            .putExtra("orange_money_balance_info", ownBalance)
        val amount = Robolectric.buildActivity(TopupOMFillAmountActivity::class.java, intent).setup().get()
        val field = amount.findViewById<EditText>(R.id.tiet_topup_om_fill_amount)
        val layout = amount.findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount)
        val next = amount.findViewById<Button>(R.id.bt_topup_om_continue)
        // With a balance of 150 and a step of 10: 15 fails the step, 200 exceeds the balance, and
        // 20 passes both and enables Continue.
        field.setText("15")
        assertEquals("Amount in multiples of 10", layout.error)
        assertFalse(next.isEnabled)
        field.setText("200")
        assertEquals("The amount is more than your wallet balance", layout.error)
        assertFalse(next.isEnabled)
        field.setText("20")
        assertTrue(next.isEnabled)

        // Below the minimum wallet balance (100 by default) the top-up can't start.
        val low = Intent(RuntimeEnvironment.getApplication(), TopupOMBalanceValidityActivity::class.java)
            .putExtra("orange_money_balance_info", UserOMBalance(ownBalance.account, 60.0))
        // 60 is under the minimum of 100, so the validity screen explains this and keeps Continue
        // off.
        val validity = Robolectric.buildActivity(TopupOMBalanceValidityActivity::class.java, low).setup().visible().get()
        assertTrue(texts(validity).contains("Your wallet needs at least 100 EUR to top up."))
        assertFalse(validity.findViewById<Button>(R.id.bt_topup_om_continue).isEnabled)
    }

    @Test
    fun aLoneDecimalPointIsNoAmount() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupOMFillAmountActivity::class.java)
            .putExtra("orange_money_balance_info", ownBalance)
        val amount = Robolectric.buildActivity(TopupOMFillAmountActivity::class.java, intent).setup().get()
        // A lone point gets the same step error as an amount that isn't a multiple of 10.
        amount.findViewById<EditText>(R.id.tiet_topup_om_fill_amount).setText(".")
        assertEquals("Amount in multiples of 10", amount.findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error)
        assertFalse(amount.findViewById<Button>(R.id.bt_topup_om_continue).isEnabled)
    }

    /** The confirm screen of a top-up of [amount] to [peer], confirmed (the PIN was given at sign-in). */
    private fun topUp(amount: String, peer: String): Activity {
        // Builds the confirm screen directly with amount, beneficiary and balance extras, so no
        // journey is needed before it.
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupOMConfirmActivity::class.java)
            .putExtra("transferable_amount", TransferableAmount(amount, "EUR"))
            .putExtra("selected_beneficiary", Beneficiary("Ion", peer, null))
            .putExtra("orange_money_balance_info", ownBalance)
        val confirm = Robolectric.buildActivity(TopupOMConfirmActivity::class.java, intent).setup().get()
        // nextStartedActivity removes one intent per call, so the loop empties whatever the screen
        // started during setup; the next read then gets the intent the click starts.
        while (shadowOf(confirm).nextStartedActivity != null) Unit
        confirm.findViewById<Button>(R.id.bt_topup_om_continue).performClick()
        // The started intent is answered RESULT_OK without running the PIN screen, as if the PIN
        // had been accepted.
        shadowOf(confirm).receiveResult(shadowOf(confirm).nextStartedActivity, Activity.RESULT_OK, Intent())
        return next(confirm)
    }

    private fun answerIdentical(screen: Activity, button: WhichButton): Activity {
        // On failure the message lists the screen, its texts and its intent extras.
        assertTrue(screen.toString() + texts(screen) + screen.intent.extras?.keySet()?.map { it to screen.intent.extras?.get(it) }, screen is TopupOMIdenticalTransactionActivity)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(button).performClick()
        return next(screen)
    }

    @Test
    fun anIdenticalTopupIsMadeAgainOnlyWhenConfirmedAndARefusalShowsTheFailure() {
        WalletSignIn.signIn("069100001", "1234")
        assertTrue(topUp("10", "069100002") is TopupOMSuccessActivity)
        // The same top-up again: the wallet asks first; confirmed, it is made; cancelled, the app
        // goes back to the dashboard.
        assertTrue(answerIdentical(topUp("10", "069100002"), WhichButton.POSITIVE) is TopupOMSuccessActivity)
        // 150 minus two top-ups of 10 leaves 130.
        assertEquals(130.0, WalletSignIn.balance().amount, 0.001)
        assertTrue(answerIdentical(topUp("10", "069100002"), WhichButton.NEGATIVE) is MainActivity)
        // Cancelling takes nothing, so the balance is still 130.
        assertEquals(130.0, WalletSignIn.balance().amount, 0.001)

        // 500 is more than the 130 left, so the wallet answers with the low-balance failure.
        val failure = topUp("500", "069100002")
        assertTrue(failure is TopupOMFailureActivity)
        assertTrue(texts(failure).toString(), texts(failure).contains("Your wallet balance is too low."))
        failure.findViewById<Button>(R.id.bt_topup_om_failure_close).performClick()
        // Close sends the user to MainActivity; only the started intent is checked.
        assertEquals(MainActivity::class.java.name, shadowOf(failure).nextStartedActivity.component!!.className)
    }

    @Test
    fun aContactNumberWithSpacesAndAnAmountWithDecimalsAreToppedUp() {
        WalletSignIn.signIn("069100001", "1234")
        // The spaced number and the 20.00 amount both go through: 150 - 10 - 20 = 120.
        assertTrue(topUp("10", "069 100 002") is TopupOMSuccessActivity)
        assertTrue(topUp("20.00", "069100002") is TopupOMSuccessActivity)
        assertEquals(120.0, WalletSignIn.balance().amount, 0.001)
    }

    @After
    fun reset() {
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
