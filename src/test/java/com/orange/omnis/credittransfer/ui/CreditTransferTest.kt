/*
 * Checks the rules of each credit-transfer screen by building it directly from an intent. The
 * intent carries a consumption plan with a chosen credit and a fixed beneficiary, and, when given,
 * an amount in EUR. The tests read what each screen starts from Robolectric's record and never
 * launch it. The rules covered are: the minimum balance on the validity screen, the amount bounds
 * and a lone decimal point on the amount screen, and the PIN request and its result on the
 * confirmation.
 */
package com.orange.omnis.credittransfer.ui

import app.AppLauncher
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import app.credittransfer.base.CreditTransferBaseActivity
import app.topup.TopupTestPlans.className
import app.topup.TopupTestPlans.plan
import app.transfer.model.Beneficiary
import app.transfer.model.GenericError
import app.transfer.model.TransferableAmount
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 4, the rules of the credit-transfer screens: the balance's validity, the amount's bounds, the PIN. */
@RunWith(RobolectricTestRunner::class)
class CreditTransferTest {

    /**
     * Credit defaults to 20.0. The amount extra is added only when an amount is passed, and
     * setup() brings the screen to resumed.
     */
    private fun <T : Activity> open(screen: Class<T>, credit: Double = 20.0, amount: String? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra(CreditTransferBaseActivity.KEY_CONSUMPTION_PLAN, plan(credit = credit))
            .putExtra(CreditTransferBaseActivity.KEY_SELECTED_BENEFICIARY, Beneficiary("Mihai", "069100003", null))
        amount?.let { intent.putExtra(CreditTransferBaseActivity.KEY_TRANSFERABLE_AMOUNT, TransferableAmount(it, "EUR")) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun aBalanceBelowTheMinimumEndsTheFlowWithItsReason() {
        // A credit of 1.5 is below the 2 € minimum, so the screen starts the error screen with a
        // GenericError under "generic_error_details" and finishes itself.
        val low = open(CreditTransferBalanceValidityActivity::class.java, credit = 1.5)
        val error = shadowOf(low).nextStartedActivity
        assertEquals(CreditTransferGenericErrorActivity::class.java.name, error.className())
        assertEquals("You need at least 2 € of credit to transfer credit.",
            error.getParcelableExtra<GenericError>("generic_error_details")!!.advice)
        assertTrue(low.isFinishing)

        val enough = open(CreditTransferBalanceValidityActivity::class.java, credit = 20.0)
        // Runs 2 seconds of main-looper time so the delayed start of the next screen is recorded.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // A beneficiary is already chosen: the amount comes next.
        assertEquals(CreditTransferFillAmountActivity::class.java.name, shadowOf(enough).nextStartedActivity.className())
    }

    @Test
    fun theAmountStaysWithinTheBalanceAndTheLimits() {
        val screen = open(CreditTransferFillAmountActivity::class.java, credit = 20.0)
        val amount = screen.findViewById<EditText>(R.id.tiet_credit_transfer_fill_amount)
        val next = screen.findViewById<Button>(R.id.bt_credit_transfer_continue)
        // With credit 20, "25" is above the balance, so continue is off and the field shows the
        // allowed range. "0.5" is below 1 and is also refused, while "5" falls inside 1 to 20 and
        // enables continue.
        amount.setText("25")
        assertFalse(next.isEnabled)
        assertEquals("Enter an amount from 1 to 20 EUR", screen.findViewById<TextInputLayout>(R.id.til_credit_transfer_fill_amount).error)
        amount.setText("0.5")
        assertFalse(next.isEnabled)
        amount.setText("5")
        assertTrue(next.isEnabled)
        next.performClick()
        val confirm = shadowOf(screen).nextStartedActivity
        assertEquals(CreditTransferConfirmActivity::class.java.name, confirm.className())
        // The amount is passed on as the text that was entered, "5", not as a number.
        assertEquals("5", confirm.getParcelableExtra<TransferableAmount>(CreditTransferBaseActivity.KEY_TRANSFERABLE_AMOUNT)!!.value)
    }

    @Test
    fun aLoneDecimalPointLeavesContinueOff() {
        val screen = open(CreditTransferFillAmountActivity::class.java, credit = 20.0)
        // A lone "." does not parse as an amount, so continue stays off.
        screen.findViewById<EditText>(R.id.tiet_credit_transfer_fill_amount).setText(".")
        assertFalse(screen.findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled)
    }

    @Test
    fun theTransferAsksForTheFourDigitPin() {
        val confirm = open(CreditTransferConfirmActivity::class.java, amount = "5")
        confirm.findViewById<Button>(R.id.bt_credit_transfer_continue).performClick()
        val pinRequest = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(CreditTransferPinCodeActivity::class.java.name, pinRequest.intent.className())
        // The PIN screen is started for a result with request code 101.
        assertEquals(101, pinRequest.requestCode)

        val pin = Robolectric.buildActivity(CreditTransferPinCodeActivity::class.java, pinRequest.intent).setup().get()
        val validate = pin.findViewById<Button>(R.id.bt_credit_transfer_continue)
        // Three digits leave validate off. "12345" enables it, and the result carries "1234",
        // which shows the field keeps only four digits.
        pin.findViewById<EditText>(R.id.tiet_credit_transfer_pin_code_input).setText("123")
        assertFalse(validate.isEnabled)
        pin.findViewById<EditText>(R.id.tiet_credit_transfer_pin_code_input).setText("12345")
        assertTrue(validate.isEnabled)
        validate.performClick()
        // On validation, the PIN screen sets RESULT_OK and puts the code under
        // "secret_code_value".
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        assertEquals("1234", shadowOf(pin).resultIntent.getStringExtra("secret_code_value"))
    }

    @After
    fun reset() = AppLauncher.reset()
}
