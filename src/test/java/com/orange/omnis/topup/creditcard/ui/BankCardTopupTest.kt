/*
 * Runs the bank card top-up from its deep link for a signed-in line: line, amount, confirmation,
 * then the checkout page the web view was given. next clicks Continue, waits until a started
 * activity is queued and follows it, so each step hands the screen it opened to the following one.
 * The first test also posts the page's form itself and checks that the credit is unchanged. The
 * second checks that a number typed with spaces is accepted as the beneficiary.
 */
package com.orange.omnis.topup.creditcard.ui

import app.http.ApiFactory
import android.Manifest
import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.topup.TopupTestPlans.className
import app.topup.TopupTestPlans.credit
import app.topup.TopupTestPlans.signIn
import app.auth.SignInSupport.waitFor
import com.orange.myorange.ocd.R
import org.junit.After
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Job 3 from the deep link: line, amount, confirmation, the checkout page (the billing stand-in leaves it unpaid). */
@RunWith(RobolectricTestRunner::class)
class BankCardTopupTest {

    private fun next(activity: Activity): Activity {
        activity.findViewById<Button>(R.id.bt_topup_continue).performClick()
        // peekNextStartedActivity leaves the intent queued, so followStarted can still take it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return AppLauncher.followStarted(activity, Duration.ofSeconds(1))!!
    }

    @Test
    fun theCheckoutPageGetsTheLineAndAmountAndEndsUnpaid() {
        signIn("069100001")
        val link = AppLauncher.launch("exampleapp://menu/topupCreditCardJourney", Duration.ofSeconds(2))
        waitFor { shadowOf(link).peekNextStartedActivity() != null }
        // The screen the link opens is continued from without a choice, which lands on the amount
        // screen.
        val amount = next(AppLauncher.followStarted(link, Duration.ofSeconds(1))!!)
        assertTrue(amount is TopupFillAmountCreditCardJourneyActivity)
        // The configured limits (1 to 50) hold: an amount outside them keeps Continue off and says so.
        for (typed in listOf("60", "0.5")) {
            amount.findViewById<EditText>(R.id.tiet_topup_credit_card_fill_amount).setText(typed)
            assertFalse(typed, amount.findViewById<Button>(R.id.bt_topup_continue).isEnabled)
        }
        // The error is read after the last typed value, 0.5.
        assertEquals("Enter an amount from 1 to 50 EUR", amount.findViewById<TextInputLayout>(R.id.til_topup_credit_card_fill_amount).error.toString())
        amount.findViewById<EditText>(R.id.tiet_topup_credit_card_fill_amount).setText("10")
        val confirm = next(amount)
        assertTrue(AppLauncher.texts(confirm).containsAll(listOf("10", "069100001")))

        val checkout = next(confirm)
        val page = shadowOf(checkout.findViewById<WebView>(R.id.wv_topup_credit_card_journey)).lastLoadData.data
        // Captures the form's action attribute, the text between the quotes after action=.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        assertTrue(action, action.endsWith("/checkout/default.aspx?l=3"))
        // The line and the amount reach the page as form fields, 069100001 and 10, not in the
        // action URL.
        assertTrue(page.contains("name=\"webcare_msisdn\" value=\"069100001\"") && page.contains("name=\"webcare_amount\" value=\"10\""))

        // The page's form, posted as the web view does: the checkout answers unpaid and the credit stays.
        val post = URL(action).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        // The body is written form-encoded, the way the page's fields would be posted; reading
        // inputStream then sends the request and returns the answer.
        post.outputStream.use { it.write("webcare_profile=app&webcare_msisdn=069100001&webcare_amount=10".toByteArray()) }
        assertTrue(post.inputStream.bufferedReader().readText().contains("was not completed"))
        // The line's credit still reads 20.0 after the unpaid checkout.
        assertEquals(20.0, credit("069100001"), 0.001)
    }

    @Test
    fun aNumberWrittenWithSpacesIsTakenAsTheLine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        signIn("069100001")
        val link = AppLauncher.launch("exampleapp://menu/topupCreditCardJourney", Duration.ofSeconds(2))
        waitFor { shadowOf(link).peekNextStartedActivity() != null }
        val lines = AppLauncher.followStarted(link, Duration.ofSeconds(1))!!
        // "Another number", the list's second row, opens the beneficiary screen.
        lines.findViewById<RecyclerView>(R.id.rv_topup_select_account).getChildAt(1).performClick()
        waitFor { shadowOf(lines).peekNextStartedActivity() != null }
        val contacts = AppLauncher.followStarted(lines, Duration.ofSeconds(1))!!
        contacts.findViewById<EditText>(R.id.tiet_topup_select_beneficiary_search_contact).setText("069 100 003")
        val useNumber = contacts.findViewById<Button>(R.id.contact_select)
        waitFor { useNumber.isShown }
        useNumber.performClick()
        // The spaced 069 100 003 typed into the search field is accepted: the button leads
        // straight to the amount screen.
        assertEquals(TopupFillAmountCreditCardJourneyActivity::class.java.name, shadowOf(contacts).nextStartedActivity?.className())
    }

    @After
    fun reset() {
        // The cached HTTP answers are evicted before the reset so a later test doesn't get this
        // run's responses.
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
