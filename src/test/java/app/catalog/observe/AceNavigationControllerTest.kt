package app.catalog.observe

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ace.model.AceCatalog
import ace.model.AceDeepLink
import ace.model.AceLink
import ace.model.AcePhoneLink
import ace.model.AceSmsLink
import ace.model.AceWebLink
import app.config.AceConfiguration
import app.config.DashboardSettings
import app.config.UrlOpenMode
import app.http.ApiHttpClientConfig
import com.orange.omnis.universe.ace.ui.detail.AceCatalogItemWebViewActivity
import com.orange.omnis.universe.ace.ui.detail.AceCatalogPageActivity
import e.b.b.u.k.d.link.LinkOpener
import eden.client.CatalogTestSupport.app
import eden.client.CatalogTestSupport
import app.ace.AceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.on
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Opening a catalog link: call (with the permission asked), SMS, browser or in-app web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AceNavigationControllerTest {

    private fun kodein() = CatalogTestSupport.kodein(listOf(AceModule.MODULE))


    private val catalog = AceCatalog(name = "services")

    private fun controller(): AceNavigationController = kodein().direct.instance()

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun anSmsLinkOpensTheMessagingAppWithItsText() {
        val activity = activity()
        controller().dispatchLink(activity, catalog, "Send SMS", AceLink("Send SMS", AceSmsLink("100", "BAL")))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("smsto:100", intent.dataString)
        assertEquals("BAL", intent.getStringExtra("sms_body"))
    }

    @Test
    fun aCallLinkAsksForThePermissionFirstThenCalls() {
        val activity = activity()
        val link = AceLink("Call", AcePhoneLink("123"))
        controller().dispatchLink(activity, catalog, "Call", link)
        // Only the permission request starts: no call yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1235, request.requestCode)
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CALL_PHONE))

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE)
        controller().dispatchLink(activity, catalog, "Call", link)
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:123", call.dataString)
    }

    @Test
    fun aWebLinkOpensTheInAppWebViewWhenTheCatalogSaysSo() {
        val settings: DashboardSettings = kodein().direct.instance()
        settings.aceConfiguration = AceConfiguration(
            ApiHttpClientConfig(standin.StandInServers.start() + "/ace/"),
            webLinkJourneyTypeByCatalogKey = mapOf("services" to UrlOpenMode.WEBVIEW)
        )
        val activity = activity()
        val link = AceLink(null, AceDeepLink("https://www.telco.example/shop"))
        controller().openCatalogItem(activity, catalog, "Online shop", link)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AceCatalogItemWebViewActivity::class.java.name, intent.component?.className)
        assertEquals("Online shop", intent.getStringExtra("aceCatalogItemDisplayedName"))
    }

    @Test
    fun aCatalogOfOneWebLinkOpensTheLinkElseTheCatalogPage() {
        val activity = activity()
        // Looked up with a context, as AceMenuDispatcher's property does.
        val opener: LinkOpener = kodein().on(activity).direct.instance()
        opener.open(activity, AceCatalog(name = "news", items = listOf(ace.model.AceArticle(title = "A"), ace.model.AceArticle(title = "B"))), "News")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AceCatalogPageActivity::class.java.name, page.component?.className)
        assertEquals("News", page.getStringExtra("aceCatalogDisplayedName"))

        val single = AceCatalog(name = "shop", items = listOf(AceWebLink("Shop", "", null, AceLink(null, AceDeepLink("https://www.telco.example/shop")))))
        opener.open(activity, single, "Shop")
        val browser = shadowOf(activity).nextStartedActivity
        assertTrue(browser.toString(), browser.dataString?.contains("telco.example/shop") == true || browser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString?.contains("shop") == true)
    }
}
