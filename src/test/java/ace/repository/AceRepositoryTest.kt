/*
 * Robolectric tests of the catalog fetch. setUp starts StandInServers and connects Wi-Fi before
 * any repository exists. Each test builds an AceRepository from an AceConfiguration, an
 * AceHttpClient with a ConnectivityChecker, and the API that client creates. It calls fetchLinks
 * for a locale and checks the Result the callback hands back. The tests cover the mapped English
 * catalog, the language chosen by the locale, the offline fallback and the failure reported when
 * no offline copy exists.
 */
package ace.repository

import ace.model.AceCatalog
import ace.model.AceCategory
import ace.model.AceDeepLink
import ace.model.AcePhoneLink
import ace.model.AceSmsLink
import ace.model.AceWebLink
import app.config.AceConfiguration
import app.core.ConnectivityChecker
import app.http.ApiHttpClientConfig
import com.orange.myorange.ocd.R
import eden.client.CatalogTestSupport.app
import eden.client.CatalogTestSupport.connectWifi
import app.auth.SignInSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers
import java.util.Locale

/** The catalog fetch (AceHttpClient + AceApi + AceRepository) against the stand-in catalog server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AceRepositoryTest {

    /**
     * Root URL from StandInServers.start; the tests append "/ace/" to it.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        base = StandInServers.start()
        connectWifi()
    }

    /**
     * offline maps a language code to a raw resource id; the empty default means a failed fetch
     * has no copy to fall back on.
     */
    private fun repository(baseUrl: String, offline: Map<String, Int> = emptyMap()): AceRepository {
        val configuration = AceConfiguration(ApiHttpClientConfig(baseUrl), offlineCatalogFileByLanguage = offline)
        val networkManager = ConnectivityChecker(app())
        val client = AceHttpClient(app(), configuration.httpClientConfiguration, networkManager = networkManager)
        return AceRepository(client.createApi(AceApi::class.java), app(), configuration)
    }

    /**
     * fetchLinks answers through a callback rather than a return value; waitFor polls until the
     * callback has stored its Result.
     */
    private fun fetch(repository: AceRepository, locale: Locale): Result<List<AceCatalog>> {
        var result: Result<List<AceCatalog>>? = null
        repository.fetchLinks(locale) { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun mapsTheCatalogOfTheLanguageWithItsSettingsArticle() {
        // getOrThrow makes a failed fetch fail the test with its own exception.
        val catalogs = fetch(repository("$base/ace/"), Locale.ENGLISH).getOrThrow()
        val services = catalogs.single { it.name == "services" }
        // "_settings" gives the sheet's texts and main link and is not an item any more.
        assertEquals("All our services in one place", services.description)
        assertEquals("Services", services.cardTitle)
        assertEquals("See all", services.mainLink?.name)
        assertTrue(services.items.none { it.title == "_settings" })
        // Call, SMS and web targets become typed links; a web item keeps its URL.
        val help = services.items.first { it is AceCategory } as AceCategory
        // In the first category, the first article carries one phone link and the second carries
        // one SMS link, each checked by its fields.
        val phone = (help.items[0] as ace.model.AceArticle).links.single().type
        assertEquals("123", (phone as AcePhoneLink).number)
        val sms = (help.items[1] as ace.model.AceArticle).links.single().type as AceSmsLink
        assertEquals("100" to "BAL", sms.number to sms.message)
        val shop = services.items.first { it is AceWebLink } as AceWebLink
        assertEquals("https://www.telco.example/shop", (shop.link?.type as AceDeepLink).url)
    }

    @Test
    fun asksForTheLanguageOfTheLocale() {
        // The French locale must fetch the French catalog, seen by its "Aide" item title.
        val catalogs = fetch(repository("$base/ace/"), Locale.FRANCE).getOrThrow()
        val services = catalogs.single { it.name == "services" }
        assertTrue(services.items.any { it.title == "Aide" })
    }

    @Test
    fun fallsBackToTheOfflineCatalogWhenTheServerFails() {
        val offline = mapOf("en" to R.raw.ace_catalog_offline_en)
        // The test depends on this base URL failing; English then comes from the raw offline
        // resource, which holds a single catalog with one item.
        val catalogs = fetch(repository("http://127.0.0.1:9/", offline), Locale.ENGLISH).getOrThrow()
        val services = catalogs.single()
        assertEquals("Our services (offline copy)", services.description)
        assertEquals(listOf("Help centre"), services.items.map { it.title })
    }

    @Test
    fun withoutAnOfflineCatalogTheFailureIsReported() {
        // German with no offline entry: the callback gets a failed Result, whose exception must be
        // present.
        val result = fetch(repository("http://127.0.0.1:9/"), Locale.GERMAN)
        assertNotNull(result.exceptionOrNull())
    }
}
