/*
 * Drives the credit-transfer beneficiary screen under Robolectric, with DeviceContacts registered
 * under the contacts authority. beneficiaryList registers that provider and grants READ_CONTACTS.
 * It then signs a line in, loads the line's consumption plan and finds the credit-transfer entry
 * among the dashboard's Top up sub-items. From there it opens the validity screen and follows it
 * to the beneficiary screen it starts. pick clicks a view there and follows to the amount screen
 * to read the beneficiary it received. One test picks the device contact; the other types a number
 * that is not in the contacts and uses the select button. After each test the HTTP cache is
 * evicted and AppLauncher is reset.
 */
package app.contact.list

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.widget.Button
import android.widget.EditText
import app.transfer.model.Beneficiary
import com.orange.myorange.ocd.R
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.os.bundleOf
import app.AppLauncher
import app.auth.SignInSupport.waitFor
import app.care.plans.model.CareService
import app.config.DashboardSettings
import app.credittransfer.menu.CreditTransferMenuFactory.CreditTransferMenuItem
import app.http.ApiFactory
import app.topup.TopupTestPlans.signIn
import app.topup.ui.TopupMenuEntry
import com.orange.omnis.credittransfer.ui.CreditTransferBalanceValidityActivity
import com.orange.omnis.credittransfer.ui.CreditTransferFillAmountActivity
import com.orange.omnis.credittransfer.ui.CreditTransferSelectBeneficiaryActivity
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

/** The beneficiary of a credit transfer is picked from the device's contacts. */
@RunWith(RobolectricTestRunner::class)
class ContactPickerTest {
    /**
     * A getter, so the application is read again at each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's contacts: Mihai Popescu, with the mobile number 069 100 003 (a search for another name finds none). */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        // The cursor holds exactly the columns the caller asked for.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Search URIs have a "filter" segment and end with the typed text. The row comes back
            // only if that text appears in the name, ignoring case. So "pop" matches, while
            // "069100004" gets an empty cursor. Any URI without a filter segment always gets the
            // row.
            if ("filter" in uri.pathSegments && !"Mihai Popescu".contains(uri.lastPathSegment!!, ignoreCase = true)) return cursor
            val values = mapOf(
                ContactsContract.Data.DISPLAY_NAME to "Mihai Popescu",
                ContactsContract.Data.LOOKUP_KEY to "mihai",
                ContactsContract.Data.PHOTO_ID to 0L,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER to "069100003",
                ContactsContract.CommonDataKinds.Phone.NUMBER to "069 100 003",
                ContactsContract.CommonDataKinds.Phone.TYPE to ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            // Values are placed in projection order, and a column missing from the map gets null.
            // A query without a projection fails at projection!!.
            cursor.addRow(projection!!.map { values[it] }.toTypedArray())
            return cursor
        }
        // The provider is read-only: no MIME type, inserts return null, and updates and deletes
        // report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The beneficiary list of a credit transfer, opened from the line's "Top up" menu. */
    private fun beneficiaryList(): CreditTransferSelectBeneficiaryActivity {
        // The provider and the permission must be in place before the screen first reads the
        // contacts.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        signIn("069100001")
        // The credit-transfer row of the line's "Top up" menu, with no beneficiary given.
        val kodein = (app as KodeinAware).kodein
        var plan: ConsumptionPlan? = null
        // getOrNull leaves plan null on failure, so waitFor keeps waiting instead of going on
        // without a plan.
        kodein.direct.instance<CareService>().loadConsumptionPlan("069100001", {}) { plan = it.getOrNull() }
        waitFor { plan != null }
        // single() throws unless there is exactly one Top up entry and exactly one credit-transfer
        // sub-item.
        val row = kodein.direct.instance<DashboardSettings>().planMenuItems.defaultConfiguration.bottomMenuItems
            .filterIsInstance<TopupMenuEntry>().single()
            .createSubItems(app, bundleOf("consumptionPlan" to plan)).filterIsInstance<CreditTransferMenuItem>().single()
        val validity = Robolectric.buildActivity(CreditTransferBalanceValidityActivity::class.java, row.createIntent(app, Bundle())).setup().get()
        // Runs two seconds of main-looper time so the validity screen can finish its work and
        // start the next activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The !! fails the test if no activity was started within one second.
        val select = AppLauncher.followStarted(validity, Duration.ofSeconds(1))!!
        assertTrue("started: $select", select is CreditTransferSelectBeneficiaryActivity)
        return select as CreditTransferSelectBeneficiaryActivity
    }

    /** Taps the view (drawn on screen) and returns the beneficiary that the amount screen got. */
    private fun pick(select: Activity, view: View): Beneficiary {
        // getGlobalVisibleRect returns false when no part of the view is visible, so a hidden view
        // is never clicked.
        assertTrue("$view off screen", view.getGlobalVisibleRect(Rect()))
        view.performClick()
        // Waits until the click has actually started an activity before following it.
        waitFor { shadowOf(select).peekNextStartedActivity() != null }
        val amount = AppLauncher.followStarted(select, Duration.ofSeconds(1))!!
        assertTrue("started: $amount", amount is CreditTransferFillAmountActivity)
        // The amount screen must have received a beneficiary; a null fails at !!.
        return (amount as CreditTransferFillAmountActivity).selectedBeneficiary!!
    }

    @Test
    fun aDeviceContactBecomesTheBeneficiary() {
        val select = beneficiaryList()
        waitFor { AppLauncher.texts(select).contains("Mihai Popescu") }
        // The list's header shows the first row's letter on that row's own letter, not a second time above it.
        val at = { id: Int -> IntArray(2).also { select.findViewById<View>(id).getLocationOnScreen(it) }.toList() }
        assertTrue(select.findViewById<View>(R.id.contact_list_header_letter).isShown)
        // Equal positions mean the header letter sits exactly over the first row's letter.
        assertEquals(at(R.id.contact_header_letter), at(R.id.contact_list_header_letter))
        val views = ArrayList<View>()
        // The view found is the one showing the name; the loop climbs to its first clickable
        // ancestor, the row that takes the click.
        select.window.decorView.findViewsWithText(views, "Mihai Popescu", View.FIND_VIEWS_WITH_TEXT)
        var contact = views.first()
        while (!contact.isClickable) contact = contact.parent as View
        val beneficiary = pick(select, contact)
        assertEquals("Mihai Popescu", beneficiary.name)
        // Spaces are removed because the number may be shown formatted. For example, "069 100 003"
        // becomes "069100003".
        assertEquals("069100003", beneficiary.phoneNumber?.replace(" ", ""))
    }

    @Test
    fun aNumberMissingFromTheContactsIsTakenWithItsButton() {
        val select = beneficiaryList()
        // This number matches no contact, so the provider's filter returns an empty cursor and the
        // select button offers the typed number.
        select.findViewById<EditText>(R.id.tiet_credit_transfer_select_beneficiary_search_contact).setText("069100004")
        val button = select.findViewById<Button>(R.id.contact_select)
        waitFor { button.isShown }
        assertEquals("Use this number", button.text.toString())
        // Its enabled state follows its own source, not its visibility: shown but disabled, then enabled again.
        val model = select.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().single().viewModel
        assertTrue(button.isEnabled)
        model.enableSelectButton.value = false
        waitFor(3) { !button.isEnabled }
        assertTrue(button.isShown)
        model.enableSelectButton.value = true
        waitFor(3) { button.isEnabled }
        // The beneficiary carries the number exactly as it was typed.
        assertEquals("069100004", pick(select, button).phoneNumber)
    }

    @After
    fun reset() {
        // The safe call skips eviction when there is no cache.
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
