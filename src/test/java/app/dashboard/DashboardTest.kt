package app.dashboard

import ace.ui.catalog.AceFragment
import app.AppLauncher
import app.dashboard.listeners.ProspectFragment
import app.sidemenu.SideMenuFragment
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orange.myorange.ocd.R
import com.orange.omnis.feature.search.ui.SearchActivity
import com.orange.omnis.library.authentication.login.LoginActivity
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.main.ui.settings.SettingsActivity
import com.orange.omnis.main.ui.support.SupportActivity
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.kodein.di.generic.instance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        // The splash animation loads on Lottie's own thread: wait for its end on a busy machine.
        repeat(100) {
            if (activity.supportFragmentManager.findFragmentByTag("dashboard") == null) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            }
        }
        return activity.supportFragmentManager.findFragmentByTag("dashboard") as DashboardFragment
    }

    @Test
    fun theDashboardShowsTheSheetsOfEveryBoundUniverseSwipesAndOpensACard() {
        val dashboard = startDashboard()
        // The messages icon shows its picture.
        assertNotNull(dashboard.binding.ivMessages.drawable)
        val sheets = dashboard.viewModel.sortedSheets.value!!
        // Prospect (nobody signed in), side menu and catalog universes each give their sheet.
        assertTrue(sheets.any { it.content is ProspectFragment })
        assertTrue(sheets.any { it.content is SideMenuFragment })
        assertTrue(sheets.any { it.content is AceFragment })
        assertEquals(sheets.size, dashboard.contentsPagerAdapter!!.count)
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

    /** Shows the sheet whose content is of the given type and returns that content. */
    private inline fun <reified T> showSheet(dashboard: DashboardFragment): T {
        val sheets = dashboard.viewModel.sortedSheets.value!!
        val index = sheets.indexOfFirst { it.content is T }
        dashboard.setCurrentPage(index)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return sheets[index].content as T
    }

    private fun tapRow(list: RecyclerView, text: String) {
        // Lay the list out tall enough that every row is a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, list.width, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { r -> r.findViewById<TextView>(R.id.tv_menu_name)?.text?.toString() == text }
        // The row's name stands beside its icon, on one line.
        assertTrue(row.findViewById<View>(R.id.l_menu_icon).right <= row.findViewById<View>(R.id.tv_menu_name).left)
        assertTrue(row.performClick())
    }

    @Test
    fun theSideMenuRowsOpenSettingsShareSupportRatingAndTheCatalog() {
        val dashboard = startDashboard()
        val main = dashboard.requireActivity()
        val menu = showSheet<SideMenuFragment>(dashboard).requireView().findViewById<RecyclerView>(R.id.rv_side_menu)

        tapRow(menu, "Settings")
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tapRow(menu, "Share the app")
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Manage your account with My Account"))
        tapRow(menu, "Support")
        assertEquals(SupportActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tapRow(menu, "Rate the app")
        // No store app on this device: the store listing opens in the browser.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        // A catalog text row opens that catalog, found among the loaded catalogs by its name.
        val catalogs: ace.model.AceViewModel by dashboard.kodein.instance()
        repeat(100) { if (catalogs.items.value.isNullOrEmpty()) { Thread.sleep(50); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
        tapRow(menu, "Services")
        val page = shadowOf(main).nextStartedActivity
        assertEquals(com.orange.omnis.universe.ace.ui.detail.AceCatalogPageActivity::class.java.name, page.component!!.className)
        assertEquals("services", page.getParcelableExtra<ace.model.AceCatalog>("aceCatalog")?.name)
    }

    @Test
    fun theProspectSheetSignInButtonOpensTheLogin() {
        val dashboard = startDashboard()
        val prospect = showSheet<ProspectFragment>(dashboard).requireView()
        assertTrue(AppLauncher.texts(dashboard.requireActivity()).contains("You are not signed in"))
        assertTrue(prospect.findViewById<View>(R.id.iv_prospect).bottom <= prospect.findViewById<View>(R.id.tv_not_connected).top)
        assertTrue(prospect.findViewById<View>(R.id.btn_sign_in).performClick())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(dashboard.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSearchIconFindsAFeatureByAKeywordAndOpensIt() {
        val dashboard = startDashboard()
        assertTrue(dashboard.binding.ivSearch.isShown)
        dashboard.binding.ivSearch.performClick()
        val search = AppLauncher.followStarted(dashboard.requireActivity(), Duration.ofSeconds(1)) as SearchActivity
        search.findViewById<EditText>(R.id.et_search).setText("feedback")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tapRow(search.findViewById(R.id.rv_search_results), "Rate the app")
        // No store app on this device: the store listing opens in the browser.
        assertEquals(Intent.ACTION_VIEW, (shadowOf(search).nextStartedActivity ?: shadowOf(search.application).nextStartedActivity).action)
    }

    @After
    fun reset() = AppLauncher.reset()
}
