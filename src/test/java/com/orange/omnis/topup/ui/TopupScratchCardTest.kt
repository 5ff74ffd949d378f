/*
 * Tests the scratch card code screen on its own, built from an intent that carries a plan and a
 * beneficiary. A typed code must reach the configured length of 14 digits, and a scanned code
 * comes back through the activity result. The last test builds TopupViewModel directly over a
 * CareService whose plans come from a MutableLiveData the test controls. It checks that a plans
 * refresh leaves a running top-up's status alone.
 */
package com.orange.omnis.topup.ui

import app.AppLauncher
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.care.plans.model.CareService
import app.care.plans.model.FakeCareService
import app.core.ui.module.ResourceReleaser
import app.mobile.modules.topup.flow.TopupViewModel
import app.topup.TopupTestPlans.className
import app.topup.TopupTestPlans.plan
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.topup.scan.ScanScratchCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import topup.domain.TopupServiceImpl
import transfer.model.Beneficiary

/** Job 2, the card's code: typed (digits, the configured length) or scanned, then the confirmation. */
@RunWith(RobolectricTestRunner::class)
class TopupScratchCardTest {

    private fun open(): TopupScratchCardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupScratchCardActivity::class.java)
            .putExtra("consumption_plan", plan())
            .putExtra("selected_beneficiary", Beneficiary("Ana", "069100001", null))
        return Robolectric.buildActivity(TopupScratchCardActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Shorthands for the code field and the Continue button of the screen under test.
     */
    private val TopupScratchCardActivity.input get() = findViewById<EditText>(R.id.tiet_topup_scratch_card_number_input)
    private val TopupScratchCardActivity.next get() = findViewById<Button>(R.id.bt_topup_continue)

    @Test
    fun aTypedCodeOfTheCardsLengthGoesToTheConfirmation() {
        val activity = open()
        activity.input.setText("1234567890123")
        assertFalse(activity.next.isEnabled)
        // 13 of 14 digits: Continue stays off and the helper text counts 13/14.
        assertEquals("13/14", activity.findViewById<TextInputLayout>(R.id.til_topup_scratch_card_number_input).helperText)
        activity.input.setText("123456789012345")
        // 15 digits are typed, and the field keeps only the first 14.
        assertEquals("12345678901234", activity.input.text.toString())
        assertTrue(activity.next.isEnabled)

        activity.next.performClick()
        val confirm = shadowOf(activity).nextStartedActivity
        assertEquals(TopupConfirmActivity::class.java.name, confirm.className())
        // The code and the beneficiary's number travel to the confirmation as extras.
        assertEquals("12345678901234", confirm.getStringExtra("selected_scratch_card_number"))
        assertEquals("069100001", confirm.getParcelableExtra<Beneficiary>("selected_beneficiary")!!.phoneNumber)
    }

    @Test
    fun theScannerReadsTheCodeIntoTheField() {
        val activity = open()
        // Camera permission is granted before the tap, and the tap then starts the scanner for a
        // result.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val scanIcon = activity.findViewById<View>(R.id.iv_topup_scratch_card_number_barcode_reader)
        assertTrue(scanIcon.getGlobalVisibleRect(Rect()))
        scanIcon.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanScratchCardActivity::class.java.name, scan.intent.className())
        // The scanner is told the code's length, 14, through digits_count.
        assertEquals(14, scan.intent.getIntExtra("digits_count", 0))

        // This device has no text reader (Play services' OCR module): the scanner says so and closes.
        val scanner = Robolectric.buildActivity(ScanScratchCardActivity::class.java, scan.intent).setup()
        // The scanner finishes during setup and shows its error toast.
        assertTrue(scanner.get().isFinishing)
        assertEquals("Error Camera", ShadowToast.getTextOfLatestToast())
        // Closing the screen lets its scanner (and so the screen) go.
        scanner.destroy()
        assertNull(ResourceReleaser.resources)

        // The scan result comes back under SCAN_SCRATCH_CARD_CODE; a 14-digit code fills the field
        // and enables Continue.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_SCRATCH_CARD_CODE", "22223333444455"))
        assertEquals("22223333444455", activity.input.text.toString())
        assertTrue(activity.next.isEnabled)
    }

    @Test
    fun aPlansRefreshLeavesAnOngoingTopupOngoing() {
        val plans = MutableLiveData<List<Plan>>(listOf(plan()))
        // Every CareService call goes to FakeCareService except observePlans, which returns the
        // test's LiveData.
        val care = object : CareService by FakeCareService() { override fun observePlans(): LiveData<List<Plan>> = plans }
        val app = RuntimeEnvironment.getApplication()
        val kodein = (app as KodeinAware).kodein.on(context = app as android.content.Context).direct
        // The two other services come from the container bound to the application context; the
        // last argument is null.
        val viewModel = TopupViewModel(TopupServiceImpl(care, kodein.instance(), kodein.instance(), null))
        viewModel.statusMutable.value = TopupViewModel.TopupStatus.ON_GOING
        // A fresh plan list is posted while the status is ON_GOING, and the status must not
        // change.
        plans.value = listOf(plan())
        assertEquals(TopupViewModel.TopupStatus.ON_GOING, viewModel.status.value)
    }

    @After
    fun reset() = AppLauncher.reset()
}
