/*
 * Intercepts page navigation in a VeinView. It wraps the requested URL in an AceDeepLink inside an
 * AceLink with a null first argument, then passes it with the layout's catalog and article name.
 */
package ace.catalog.item.click

import ace.model.AceDeepLink
import ace.model.AceLink
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.izikode.izilib.veinview.VeinView
import com.izikode.izilib.veinview.VeinViewClient
import com.orange.omnis.universe.ace.ui.component.AceCatalogPageLayout

class AceCatalogWebViewClient(
    private val layout: AceCatalogPageLayout,
    private val view: VeinView
) : VeinViewClient() {

    // Every requested URL is handed to the navigation controller instead of being loaded here
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val deepLink = AceDeepLink(request.url.toString())
        val aceLink = AceLink(null, deepLink)

        // If the layout has no navigation controller, the tap is silently dropped because true is
        // still returned.
        layout.aceNavigationController?.openCatalogItem(
            this.view.context,
            layout.aceCatalog,
            layout.aceArticleName,
            aceLink
        )

        return true
    }
}
