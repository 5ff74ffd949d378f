/*
 * Robolectric tests of the dashboard's catalog universe, resolved from a Kodein container built
 * with AceModule. setUp points DashboardSettings at StandInServers with "services" as the default
 * sheet catalog, then sets the session to English with no logged user. One test checks that
 * refresh yields a single card for that catalog, with an AceFragment as its content. The other
 * checks that changing the session locale triggers a new fetch, seen when the French titles
 * appear.
 */
package ace.ui.catalog

import ace.model.AceViewModel
import app.config.AceConfiguration
import app.config.DashboardSettings
import app.http.ApiHttpClientConfig
import app.ui.dashboard.DashboardCardEntry
import app.ui.dashboard.DashboardUniverse
import app.user.UserSession
import eden.client.CatalogTestSupport
import app.ace.AceModule
import app.auth.SignInSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import java.util.Locale

/** The catalog universe of the dashboard: its sheets and cards, and a fresh fetch on a new language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AceCatalogViewModelTest {

    private fun kodein() = CatalogTestSupport.kodein(listOf(AceModule.MODULE))


    private lateinit var session: UserSession

    @Before
    fun setUp() {
        val base = StandInServers.start()
        val settings: DashboardSettings = kodein().direct.instance()
        // Sets a configuration only when none is present, so one already set is left as it is.
        if (settings.aceConfiguration == null) {
            settings.aceConfiguration = AceConfiguration(ApiHttpClientConfig("$base/ace/"), defaultSheetsCatalogKeys = listOf("services"))
        }
        session = kodein().direct.instance()
        session.setPreferredLocale(Locale.ENGLISH)
        // The empty lambda ignores the completion callback; the test does not wait on it.
        session.setLoggedUser(null) {}
    }

    @Test
    fun showsOneCardAndSheetPerConfiguredCatalog() {
        val universe: AceCatalogViewModel = kodein().direct.instance()
        var cards: List<DashboardCardEntry>? = null
        // observeForever needs no lifecycle owner, so the test receives every list the view model
        // publishes.
        universe.getCards().observeForever { cards = it }
        universe.refresh()
        // Waits for a non-empty list; the first emission may be empty or null before the fetch
        // answers.
        waitFor { !cards.isNullOrEmpty() }

        val card = cards!!.single().card as AceDashboardCard
        assertEquals("services", card.catalog.name)
        assertEquals("Services", card.catalog.cardTitle)
        assertTrue(cards!!.single().content is AceFragment)
        // Also waits for a load state, so the test does not end while the fetch is still
        // reporting.
        waitFor { universe.getLoadState().value != null }
    }

    @Test
    fun fetchesTheCatalogAgainWhenTheLanguageChanges() {
        val catalogs: AceViewModel = kodein().direct.instance()
        var titles: List<String>? = null
        // Built with the English locale set, it fetches once: a second fetch in flight could answer after the French one.
        catalogs.items.observeForever { list -> titles = list?.flatMap { it.items }?.map { it.title } }
        // Each catalog's items are flattened into one list of titles; the English "Help" shows
        // that the first fetch used the English locale.
        waitFor { titles?.contains("Help") == true }

        session.setPreferredLocale(Locale.FRANCE)
        // "Aide" appears only after the locale change has led to a French fetch.
        waitFor { titles?.contains("Aide") == true }
    }
}
