package app.catalog.select

import android.content.Intent
import android.net.Uri
import ace.model.AceCatalog
import app.AppLauncher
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
import org.junit.After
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
import com.orange.myorange.ocd.R
import java.time.Duration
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

    /** The row of [list] that shows [text], once it shows. */
    private fun rowWith(list: androidx.recyclerview.widget.RecyclerView, text: String): android.view.View {
        waitFor { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMusicEntryOpensItsLocalLinkOnTheWeb() {
        val start = AppLauncher.launch("exampleapp://menu/ace_services", Duration.ofSeconds(2))
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        val catalog = AppLauncher.followStarted(start, Duration.ofSeconds(1))!!
        rowWith(catalog.findViewById(R.id.rv_catalog_items), "Music").performClick()
        val music = AppLauncher.followStarted(catalog, Duration.ofSeconds(1))!!
        // The link's button (full or outlined, whichever the row shows).
        val link = rowWith(music.findViewById(R.id.rv_catalog_item_links), "Open")
        listOf(R.id.bt_action_full, R.id.bt_action_outlined).map { link.findViewById<android.view.View>(it) }.first { it.isShown }.performClick()
        assertEquals("http://music.telco.example", shadowOf(music).nextStartedActivity.dataString)
    }

    @After
    fun reset() = AppLauncher.reset()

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
