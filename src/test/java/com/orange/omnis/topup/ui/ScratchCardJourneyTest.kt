package com.orange.omnis.topup.ui

import app.http.ApiFactory
import android.app.Activity
import android.widget.Button
import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf
import transfer.model.GenericError
import java.time.Duration

/** Job 2 from the deep link: line, card code, confirmation, the self-care API's answer. */
@RunWith(RobolectricTestRunner::class)
class ScratchCardJourneyTest {

    private fun next(activity: Activity): Activity {
        activity.findViewById<Button>(R.id.bt_topup_continue).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return AppLauncher.followStarted(activity, Duration.ofSeconds(1))!!
    }

    @Test
    fun aCardTopsUpTheLineOnceAndIsThenRefused() {
        signIn("069100001")
        val link = AppLauncher.launch("exampleapp://menu/topupScratchCard", Duration.ofSeconds(2))
        waitFor { shadowOf(link).peekNextStartedActivity() != null }
        val card = next(AppLauncher.followStarted(link, Duration.ofSeconds(1))!!)
        card.findViewById<EditText>(R.id.tiet_topup_scratch_card_number_input).setText("99998888777766")
        val confirm = next(card)
        assertTrue(confirm is TopupConfirmActivity)

        val success = next(confirm)
        assertTrue(success is TopupSuccessActivity)
        assertTrue(AppLauncher.texts(success).containsAll(listOf("Top-up done", "99998888777766")))
        assertEquals(45.0, credit("069100001"), 0.001)

        val again = Robolectric.buildActivity(TopupConfirmActivity::class.java, confirm.intent).setup().get()
        val refused = next(again)
        assertTrue(refused is TopupGenericErrorActivity)
        assertEquals("This card has already been used",
            refused.intent.getParcelableExtra<GenericError>("generic_error_details")!!.info)
        assertEquals(45.0, credit("069100001"), 0.001)
    }

    @After
    fun reset() {
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
