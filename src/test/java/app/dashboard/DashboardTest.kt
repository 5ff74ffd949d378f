package app.dashboard

import ace.ui.catalog.AceFragment
import app.AppLauncher
import app.dashboard.listeners.ProspectFragment
import app.sidemenu.SideMenuFragment
import com.orange.omnis.main.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private fun startDashboard(): DashboardFragment {
        val activity = AppLauncher.launch(null, Duration.ofSeconds(5)) as MainActivity
        return activity.supportFragmentManager.findFragmentByTag("dashboard") as DashboardFragment
    }

    @Test
    fun theDashboardShowsTheSheetsOfEveryBoundUniverseSwipesAndOpensACard() {
        val dashboard = startDashboard()
        val sheets = dashboard.viewModel.sortedSheets.value!!
        // Prospect (nobody signed in), side menu and catalog universes each give their sheet.
        assertTrue(sheets.any { it.content is ProspectFragment })
        assertTrue(sheets.any { it.content is SideMenuFragment })
        assertTrue(sheets.any { it.content is AceFragment })
        assertEquals(sheets.size, dashboard.tutorialPagerAdapter!!.count)
        assertEquals(sheets.size, dashboard.pagerAdapter!!.count)

        // Drag the card pager past the middle towards the next sheet: the contents pager follows.
        val cards = dashboard.binding.vpCards
        val last = cards.currentItem + 1
        cards.beginFakeDrag()
        cards.fakeDragBy(-cards.width * 0.6f)
        cards.endFakeDrag()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(last, dashboard.binding.vpContents.currentItem)
        assertEquals(last, dashboard.viewModel.rawPageIndex)

        // Open the prospect card: its tap goes to the dashboard's card listener.
        val prospect = sheets.indexOfFirst { it.content is ProspectFragment }
        dashboard.setCurrentPage(prospect)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(dashboard.pagerAdapter!!.cardViews[prospect]!!.performClick())
    }

    @After
    fun reset() = AppLauncher.reset()
}
