package app.catalog.select

import android.content.Intent
import android.net.Uri
import ace.model.AceCatalog
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import app.user.UserSession
import com.orange.omnis.deeplinks.DeepLinkActivity
import com.orange.omnis.universe.ace.ui.detail.AceCatalogPageActivity
import eden.client.CatalogTestSupport
import eden.client.CatalogTestSupport.app
import app.auth.SignInSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import java.util.Locale

/** exampleapp://menu/ace_<name> opens that catalog, as the deep-link router hands it over. */
@RunWith(RobolectricTestRunner::class)
class AceDeepLinkHandlerTest {

    private fun kodein() = (app() as KodeinAware).kodein

    @Before
    fun setUp() {
        StandInServers.start()
        CatalogTestSupport.connectWifi()
        kodein().direct.instance<UserSession>().setPreferredLocale(Locale.ENGLISH)
    }

    private fun open(uri: String): Pair<DeepLink, DeepLinkActivity> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).get()
        return DeepLink(intent, activity) to activity
    }

    /** The router asks every bound handler (allInstances); the catalog's is one of them. */
    private fun route(link: DeepLink): Boolean =
        kodein().direct.allInstances<DeepLinkHandler>().any { it.handleDeepLink(link) }

    @Test
    fun aCatalogLinkOpensTheCatalogPage() {
        val (link, activity) = open("exampleapp://menu/ace_SERVICES")
        assertTrue(route(link))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AceCatalogPageActivity::class.java.name, page.component?.className)
        assertEquals("services", page.getParcelableExtra<AceCatalog>("aceCatalog")?.name)
    }

    @Test
    fun anUnknownCatalogEndsTheLink() {
        val (link, activity) = open("exampleapp://menu/ace_nothing")
        assertTrue(route(link))
        waitFor { link.isCancelled }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherLinksAreLeftToTheirHandlers() {
        val (link, _) = open("exampleapp://menu/ace")
        assertFalse(kodein().direct.instance<AceDeepLinkHandler>().handleDeepLink(link))
    }
}
