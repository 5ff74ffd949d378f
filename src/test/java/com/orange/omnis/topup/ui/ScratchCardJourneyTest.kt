/*
 * Runs the scratch card top-up from its deep link for another line. The signed-in line picks
 * Another number, types 069100003, enters a card code, confirms and gets the success screen; the
 * same confirmation opened again is refused. next clicks a button, Continue by default, only after
 * asserting it is visible on screen, then waits for the started activity and follows it. The
 * credits of both lines are read to show that only the beneficiary is credited, and only once.
 */
package com.orange.omnis.topup.ui

import app.http.ApiFactory
import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.topup.TopupTestPlans.credit
import app.topup.TopupTestPlans.signIn
import app.auth.SignInSupport.waitFor
import com.orange.myorange.ocd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transfer.model.GenericError
import java.time.Duration

/** Job 2 from the deep link: another line, card code, confirmation, the self-care API's answer. */
@RunWith(RobolectricTestRunner::class)
class ScratchCardJourneyTest {

    private fun next(activity: Activity, button: Button = activity.findViewById(R.id.bt_topup_continue)): Activity {
        // getGlobalVisibleRect returns false when no part of the button is on screen, so a button
        // laid out or scrolled off view fails here instead of being clicked.
        assertTrue("${button.text} off screen", button.getGlobalVisibleRect(Rect()))
        button.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return AppLauncher.followStarted(activity, Duration.ofSeconds(1))!!
    }

    @Test
    fun aCardTopsUpAnotherLineOnceAndIsThenRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        signIn("069100001")
        val link = AppLauncher.launch("exampleapp://menu/topupScratchCard", Duration.ofSeconds(2))
        waitFor { shadowOf(link).peekNextStartedActivity() != null }
        val lines = AppLauncher.followStarted(link, Duration.ofSeconds(1))!!
        // "Another number", the list's second row, opens the beneficiary screen; a typed number is taken with its button.
        val beneficiary = lines.findViewById<RecyclerView>(R.id.rv_topup_select_account).getChildAt(1)
        // The row must be on screen before it is clicked, as next requires for buttons.
        assertTrue(beneficiary.getGlobalVisibleRect(Rect()))
        beneficiary.performClick()
        waitFor { shadowOf(lines).peekNextStartedActivity() != null }
        val contacts = AppLauncher.followStarted(lines, Duration.ofSeconds(1))!!
        contacts.findViewById<EditText>(R.id.tiet_topup_select_beneficiary_search_contact).setText("069100003")
        val useNumber = contacts.findViewById<Button>(R.id.contact_select)
        waitFor { useNumber.isShown }
        val card = next(contacts, useNumber)
        card.findViewById<EditText>(R.id.tiet_topup_scratch_card_number_input).setText("99998888777766")
        val confirm = next(card)
        assertTrue(confirm is TopupConfirmActivity)

        val success = next(confirm)
        assertTrue(success is TopupSuccessActivity)
        val details = success.findViewById<Button>(R.id.bt_topup_success_details)
        assertEquals("Show details", details.text.toString())
        assertTrue(details.getGlobalVisibleRect(Rect()))
        details.performClick()
        assertTrue(AppLauncher.texts(success).containsAll(listOf("Top-up done", "99998888777766", "069100003", "Hide details", "Done")))
        // The beneficiary's credit reads 26.5 after the card, while the signed-in line keeps 20.0.
        assertEquals(26.5, credit("069100003"), 0.001)
        assertEquals(20.0, credit("069100001"), 0.001)

        // A second confirm screen is built from the first one's intent, so the same card and line
        // are submitted again.
        val again = Robolectric.buildActivity(TopupConfirmActivity::class.java, confirm.intent).setup().visible().get()
        val refused = next(again)
        assertTrue(refused is TopupGenericErrorActivity)
        assertEquals("This card has already been used",
            refused.intent.getParcelableExtra<GenericError>("generic_error_details")!!.info)
        // Still 26.5: the refused card credits nothing.
        assertEquals(26.5, credit("069100003"), 0.001)
    }

    @After
    fun reset() {
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
