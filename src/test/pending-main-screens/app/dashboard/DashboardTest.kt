package app.dashboard

import android.os.Looper
import app.di.MainScreensTestApplication
import app.sidemenu.SideMenuFragment
import com.orange.omnis.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainScreensTestApplication::class)
class DashboardTest {

    private fun startDashboard(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash's end sets this; FinishedObserver then shows the dashboard.
        activity.viewModel.mutableConnectionState.value = true
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theDashboardShowsTheSheetsOfTheBoundUniverses() {
        val activity = startDashboard()
        val dashboard = activity.supportFragmentManager.findFragmentByTag("dashboard") as DashboardFragment
        assertNotNull(dashboard.view)
        val sheets = dashboard.viewModel.sortedSheets.value!!
        // The side menu universe is bound by the main screens; it is the home sheet.
        assertTrue(sheets.any { it.content is SideMenuFragment })
        val pager = dashboard.tutorialPagerAdapter!!
        assertEquals(sheets.size, pager.count)
    }
}
