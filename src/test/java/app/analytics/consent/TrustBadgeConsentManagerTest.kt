/*
 * Uses the app's real start, so the AnalyticsTracker comes from the Application's Kodein graph,
 * and drives the trust-badge screen OtbActivity by flipping its improvement-programme switch from
 * code. The second test gives the manager a context whose application context has an empty Kodein,
 * showing that the programme entry depends on the tracker being bound. tearDown clears both
 * NorleNor hubs so that one test's hub does not carry into the next.
 */
package app.analytics.consent

import analytics.AnalyticsTracker
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Switch
import com.norlenor.NorleNor
import com.norlenor.internal.NorleNorInternal
import com.orange.essentials.otb.OtbActivity
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.UserPermissionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/** Job 1: turning the improvement programme off on the trust-badge screen stops analytics. */
@RunWith(RobolectricTestRunner::class)
class TrustBadgeConsentManagerTest {

    @After
    fun tearDown() {
        NorleNor.hub = null
        NorleNorInternal.setHub(null)
    }

    @Test
    fun switchingTheImprovementProgrammeOffStopsAnalytics() {
        StandInServers.start()
        // The app's start has bound the tracker and started it.
        val app = RuntimeEnvironment.getApplication()
        // This is the instance the app bound, so the checks below see the switch's effect on the
        // tracker the app really uses.
        val tracker = (app as KodeinAware).kodein.direct.instance<AnalyticsTracker>()

        val manager = TrustBadgeConsentManager(app)
        val improvement = manager.trustBadgeElements.first { it.elementType == ElementType.IMPROVEMENT_PROGRAM }
        assertEquals(UserPermissionStatus.GRANTED, improvement.userPermissionStatus)

        val screen = Robolectric.buildActivity(OtbActivity::class.java).setup().get()
        // Walks the screen's views: the content root holds a ScrollView whose first child is the
        // list, with one Switch per element labelled by its ElementType name.
        val list = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView).getChildAt(0) as ViewGroup
        val toggle = (0 until list.childCount).map { list.getChildAt(it) }
            .filterIsInstance<Switch>().first { it.text == ElementType.IMPROVEMENT_PROGRAM.name }
        assertTrue(toggle.isChecked)
        // Setting isChecked calls the switch's change listener, as a tap would.
        toggle.isChecked = false

        assertFalse(tracker.isEnabled())
        assertEquals(UserPermissionStatus.NOT_GRANTED, improvement.userPermissionStatus)
        // With analytics off, setting a user attribute is refused and returns false.
        assertFalse(NorleNor.UserAttributes.setString("city", "Chisinau"))
    }

    @Test
    fun withoutAnAnalyticsBindingTheProgrammeIsNotListed() {
        val app = RuntimeEnvironment.getApplication()
        // Wraps the app but overrides getApplicationContext with a KodeinAware context whose
        // Kodein has no bindings, so no tracker can be looked up.
        val bare = object : android.content.ContextWrapper(app) {
            override fun getApplicationContext() = object : android.content.ContextWrapper(app), KodeinAware {
                override val kodein = Kodein {}
            }
        }
        val manager = TrustBadgeConsentManager(bare)
        assertFalse(manager.trustBadgeElements.any { it.elementType == ElementType.IMPROVEMENT_PROGRAM })
        // Five elements remain once the programme is left out.
        assertEquals(5, manager.trustBadgeElements.size)
    }
}
