/*
 * Routes ACE catalogs and their links to the screen or app that shows them, and logs each opened
 * link through the analytics tracker. open chooses between opening a lone web item directly and
 * showing the catalog page. dispatchLink branches on the link's type and sends deep links to
 * openCatalogItem, which picks a WebView screen or the BrowserLauncher from the catalog's
 * configured mode. trackLink runs after a link is started, and the public open helpers only
 * delegate to these methods.
 */
package app.catalog.observe

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.orange.myorange.ocd.R
import app.config.AceConfiguration
import app.config.UrlOpenMode
import analytics.AnalyticsTracker
import analytics.ace.LinkClickEvent
import e.b.b.t.browser.BrowserLauncher
import ace.model.AceCatalog
import ace.model.AceDeepLink
import ace.model.AceLink
import ace.model.AcePhoneLink
import ace.model.AceSmsLink
import ace.model.AceUrlLink
import ace.model.AceWebLink
import e.b.b.u.k.d.link.LinkOpener
import java.net.URLDecoder
import androidx.fragment.app.FragmentActivity
import com.orange.omnis.universe.ace.ui.detail.AceCatalogItemWebViewActivity
import com.orange.omnis.universe.ace.ui.detail.AceCatalogPageActivity

/**
 * Opens ACE catalogs and links.
 *
 * [catalogSettings] chooses per catalog whether web links open in a WebView or in the browser.
 * [analytics] tracks the opened links.
 */
class AceNavigationController(
    private val navigationController: BrowserLauncher,
    private val catalogSettings: AceConfiguration?,
    private val analytics: AnalyticsTracker?
) : LinkOpener {

    /**
     * A catalog holding exactly one item that is an AceWebLink skips the catalog page and opens
     * that item with the slide transition; a null catalog, zero items, two items or a single
     * non-web item all open AceCatalogPageActivity.
     */
    override fun open(context: Context, catalog: AceCatalog?, linkUrl: String?) {
        when {
            catalog?.items?.size == 1 && catalog.items[0] is AceWebLink ->
                openCatalogItem(context, catalog, linkUrl, (catalog.items[0] as? AceWebLink)?.link, true)
            else ->
                context.startActivityWithAnimation(AceCatalogPageActivity.newIntent(context, catalog, null, linkUrl))
        }
    }

    /**
     * Passing an Activity lets the launcher work with it; any other context goes to openInBrowser.
     * The link is tracked here, so callers must not track it again.
     */
    private fun openUrl(context: Context, catalog: AceCatalog?, linkName: String?, linkUrl: String) {
        (context as? Activity)?.let {
            navigationController.openUrl(it, linkUrl)
        } ?: kotlin.run { navigationController.openInBrowser(linkUrl) }
        trackLink(catalog, linkName, linkUrl)
    }

    /**
     * Only an AceDeepLink with a non-null url is opened; a null link or any other link type does
     * nothing and logs nothing.
     */
    fun openCatalogItem(context: Context, catalog: AceCatalog?, linkName: String?, link: AceLink?, startWithAnimation: Boolean = false) {
        (link?.type as? AceDeepLink)?.url?.let { linkUrl ->
            val catalogName = catalog?.name

            // The WebView is used only when the catalog has a name and the configuration maps that
            // name to WEBVIEW. A null configuration, a missing key or a null name all fall back to
            // BROWSER.
            if (catalogName != null && (catalogSettings?.webLinkJourneyTypeByCatalogKey?.get(catalogName) ?: UrlOpenMode.BROWSER) == UrlOpenMode.WEBVIEW) {
                val intent = Intent(context, AceCatalogItemWebViewActivity::class.java)
                // The whole link goes to the WebView screen, while only its url is logged below.
                intent.putExtra("aceLink", link)
                intent.putExtra("aceCatalogItemDisplayedName", linkName)
                if (startWithAnimation) {
                    context.startActivityWithAnimation(intent)
                } else {
                    context.startActivity(intent)
                }
                trackLink(catalog, linkName, linkUrl)
            } else {
                // openUrl logs the link itself, so this branch has no trackLink of its own.
                openUrl(context, catalog, linkName, linkUrl)
            }
        }
    }

    /**
     * The ACTION_CALL intent is only started after the runtime CALL_PHONE check below.
     */
    @SuppressLint("MissingPermission")
    fun dispatchLink(context: Context, catalog: AceCatalog?, linkName: String?, link: AceLink) {
        // Link types not listed here fall through without opening or logging anything.
        when (link.type) {
            is AceDeepLink -> openCatalogItem(context, catalog, linkName, link)
            is AceUrlLink ->
                openUrl(context, catalog, linkName, (link.type as AceUrlLink).url)
            is AceSmsLink -> {
                // The number is put into the smsto URI as is, for example "123" gives "smsto:123".
                // The message travels separately in the sms_body extra.
                val url = "smsto:${(link.type as AceSmsLink).number}"
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = url.toUri()
                intent.putExtra("sms_body", (link.type as AceSmsLink).message)
                context.startActivity(intent)
                trackLink(catalog, linkName, url)
            }
            is AcePhoneLink -> {
                // When CALL_PHONE is missing, only the permission request is made. Nothing is
                // dialed and nothing is logged.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // Uri.encode escapes reserved characters, so "+33 1" becomes "tel:%2B33%201".
                    // trackLink decodes it back to "tel:+33 1" for the event.
                    val url = "tel:" + Uri.encode((link.type as AcePhoneLink).number)
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = url.toUri()
                    context.startActivity(intent)
                    trackLink(catalog, linkName, url)
                } else {
                    // This branch requires the context to be a FragmentActivity. 1235 is the
                    // request code passed to the permission result callback.
                    ActivityCompat.requestPermissions(context as FragmentActivity, arrayOf(Manifest.permission.CALL_PHONE), 1235)
                }
            }
        }
    }

    /**
     * The catalog's main button: the link is dispatched like any other catalog link.
     */
    fun openMainLink(activity: Activity, catalog: AceCatalog?, title: String?, link: AceLink) =
        dispatchLink(activity, catalog, title, link)

    /**
     * A web-link item of a catalog sheet.
     */
    fun openWebLink(context: Context, catalog: AceCatalog?, title: String?, link: AceLink?) =
        openCatalogItem(context, catalog, title, link)

    /**
     * A web-link item of a catalog page.
     */
    fun openLink(context: Context, currentCatalog: AceCatalog?, linkName: String?, link: AceLink?) =
        openCatalogItem(context, currentCatalog, linkName, link)

    /**
     * Starts a catalog screen with the slide transition.
     */
    fun launch(context: Context, intent: Intent) = context.startActivityWithAnimation(intent)

    /**
     * A null tracker skips logging. A null catalog name or link name is logged as an empty string.
     * URLDecoder also turns a literal '+' in the URL into a space.
     */
    private fun trackLink(catalog: AceCatalog?, linkName: String?, linkUrl: String) {
        analytics?.let { it.logEvent(LinkClickEvent(catalog?.name ?: "", linkName ?: "", URLDecoder.decode(linkUrl, "UTF-8"))) }
    }

    /**
     * Starts [intent], with a slide-in transition when this context is an activity.
     */
    private fun Context.startActivityWithAnimation(intent: Intent) {
        startActivity(intent)
        // Only a FragmentActivity gets the slide; a plain Activity or another context starts the
        // intent without it.
        if (this is FragmentActivity) {
            // The transition is overridden right after startActivity so that it applies to the
            // activity just started.
            overridePendingTransition(R.anim.slide_in_end, R.anim.none)
        }
    }
}
