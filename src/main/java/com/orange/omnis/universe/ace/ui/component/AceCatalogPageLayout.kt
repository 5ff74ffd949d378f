/*
 * Shows one Ace catalog page inside a FrameLayout, either as a list of items or, when the page
 * holds exactly one non-category item, as that item's HTML description together with its links.
 * Assigning aceCatalogItems makes the choice: it fills one of the two adapters and toggles which
 * view is visible. Clicks on list rows and links come back through the two listener interfaces.
 * They are forwarded to aceNavigationController with aceCatalog and aceArticleName, so those
 * fields need to be set before the user can click. While the controller is null, clicks do
 * nothing.
 */
package com.orange.omnis.universe.ace.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ace.model.AceApplication
import ace.model.AceArticle
import ace.model.AceCatalog
import ace.model.AceCategory
import ace.model.AceItem
import ace.model.AceLink
import ace.model.AceWebLink
import ace.catalog.item.binding.AceCatalogPageBinding
import app.catalog.observe.AceNavigationController as AceLinkRouter
import ace.catalog.item.click.AceCatalogAdapter
import ace.catalog.item.click.AceCatalogWebViewClient
import ace.catalog.item.click.AceLinkAdapter
import app.ui.base.inflateBinding
import app.ui.base.isRtlLayout
import e.b.b.t.browser.BrowserLauncher
import com.orange.omnis.universe.ace.ui.detail.AceCatalogPageActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import java.io.UnsupportedEncodingException

class AceCatalogPageLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), AceCatalogAdapter.OnCatalogItemClickListener, AceLinkAdapter.OnLinkClickListener, KodeinAware {

    var navigationController: BrowserLauncher? = null
    var aceNavigationController: AceLinkRouter? = null
    var aceCatalog: AceCatalog? = null
    var aceArticleName: String? = null
    var linkPosition: Int = RecyclerView.NO_POSITION

    /**
     * Requires the application object to implement KodeinAware, otherwise the cast throws while
     * the view is being constructed.
     */
    override val kodein: Kodein = (context.applicationContext as KodeinAware).kodein
    /**
     * Inflated on first access, which happens in init, and attached to this layout as its child.
     */
    private val binding: AceCatalogPageBinding by lazy {
        inflateBinding(AceCatalogPageBinding::class.java,
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true)
    }

    private val catalogItemAdapter = AceCatalogAdapter(this)

    val itemLinkAdapter: AceLinkAdapter = AceLinkAdapter(this)

    /**
     * The initializer writes the backing field directly, so the setter and its view updates run
     * only on later assignments.
     */
    var aceCatalogItems: List<AceItem>? = emptyList()
    set(value) {
        // Null is stored as an empty list, which hasSingleItem treats as the multi-item case, so
        // an empty list is shown.
        value.orEmpty().let { items ->
            field = items
            if (hasSingleItem()) {
                val catalogItem = items[0]
                // Only a non-null description is rendered. It is wrapped in html and body tags,
                // and the body is marked right-to-left when the context's layout is RTL.
                catalogItem.description?.let { description ->
                    binding.vvDescription.apply {
                        isVerticalScrollBarEnabled = false
                        veinViewClient = AceCatalogWebViewClient(this@AceCatalogPageLayout,
                            this)
                        try {
                            val data: String
                            // '#' is percent-encoded before the HTML is handed to loadData
                            val htmlData = description.replace("#", "%23")
                            val openTag = if (this@AceCatalogPageLayout.context.isRtlLayout()) {
                                "<html><body dir=\"rtl\" lang=\"ar\">"
                            } else {
                                "<html><body>"
                            }
                            data = "$openTag$htmlData</body></html>"
                            this.loadData(data, "text/html; charset=UTF-8", null)
                        } catch (e: UnsupportedEncodingException) {
                            timber.log.Timber.e("ACE WebView loading error: $e")
                        }
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
                // Articles and applications contribute their link lists and a web link contributes
                // its single link if it has one. Other types and null lists yield no links; for
                // example, an AceWebLink whose link is null shows an empty link list.
                val itemLinks = when (catalogItem) {
                    is AceArticle -> catalogItem.links
                    is AceApplication -> catalogItem.links
                    is AceWebLink -> catalogItem.link?.let { listOf(it) }
                    else -> null
                } ?: emptyList()
                itemLinkAdapter.links = itemLinks
                itemLinkAdapter.notifyDataSetChanged()
                // After each assignment, exactly one of the single-item layout and the item list
                // is visible.
                binding.lUniqueItem.visibility = VISIBLE
                binding.rvCatalogItems.visibility = GONE
            } else {
                catalogItemAdapter.items = items
                catalogItemAdapter.notifyDataSetChanged()
                binding.lUniqueItem.visibility = GONE
                binding.rvCatalogItems.visibility = VISIBLE
            }
        }
    }

    /**
     * Web links open their target through the controller, labelled with the item title. Every
     * other item type, categories included, opens a new page screen for that item within
     * aceCatalog.
     */
    override fun onItemClick(aceCatalogItem: AceItem) {
        when (aceCatalogItem) {
            is AceWebLink -> {
                aceNavigationController?.openLink(context = context,
                    currentCatalog = aceCatalog,
                    linkName = aceCatalogItem.title,
                    link = aceCatalogItem.link)
            }
            else -> {
                aceNavigationController?.launch(context, AceCatalogPageActivity.newIntent(context, aceCatalog, aceCatalogItem, null))
            }
        }
    }

    override fun onLinkClick(link: AceLink, position: Int) {
        // Stored before dispatching, so linkPosition already holds the tapped row while
        // dispatchLink runs.
        linkPosition = position
        aceNavigationController?.apply {
            dispatchLink(context,
                aceCatalog,
                aceArticleName,
                link)
        }
    }

    /**
     * True only for a single item that is not an AceCategory. For example, a list holding only one
     * category returns false, so that category is shown as a list row rather than inline.
     */
    fun hasSingleItem(): Boolean {
        return aceCatalogItems.orEmpty().let {
            it.size == 1 && it[0] !is AceCategory
        }
    }

    /**
     * Runs after the property initializers above, so both adapters exist when they are attached;
     * this first access to binding also inflates the layout.
     */
    init {
        binding.apply {
            rvCatalogItems.adapter = catalogItemAdapter
            rvCatalogItemLinks.adapter = itemLinkAdapter
        }
    }
}
