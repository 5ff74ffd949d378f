/*
 * Shows one catalog page whose catalog, item and title come from the extras that newIntent puts in
 * the Intent. The getters at the bottom read them back. onCreate binds the layout to the view
 * model and passes the navigation controllers on. Each onStart pushes the catalog and item into
 * the view model again. onResume sends the end-page analytics event at most once per activity
 * instance, and only when the page shows a single item. A granted permission result replays the
 * click on the link whose position the page layout holds.
 */
package com.orange.omnis.universe.ace.ui.detail

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.orange.myorange.ocd.R

import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.ace.EndPageEvent
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import app.catalog.observe.AceNavigationController
import app.catalog.observe.CatalogViewModel
import ace.model.AceCatalog
import ace.model.AceItem
import ace.catalog.item.binding.AceCatalogPageActivityBinding

import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class AceCatalogPageActivity : BaseActivity() {

    /**
     * The extra keys written here must match the keys read by the getters at the bottom and by the
     * title lookup in onCreate.
     */
    companion object IntentBuilder {
        @JvmStatic
        fun newIntent(
            context: Context,
            aceCatalog: AceCatalog?,
            aceCatalogItem: AceItem?,
            aceCatalogDisplayedName: String?
        ): Intent {
            return Intent(context, AceCatalogPageActivity::class.java).apply {
                this.putExtra("aceCatalog", aceCatalog)
                this.putExtra("aceCatalogItem", aceCatalogItem)
                this.putExtra(
                    "aceCatalogDisplayedName",
                    aceCatalogDisplayedName
                )
            }
        }
    }

    /**
     * This is a plain field that is not saved to the bundle. A recreated activity starts again at
     * false and can log the event once more.
     */
    private var analyticsSent = false

    private val binding: AceCatalogPageActivityBinding by lazy {
        inflateBinding(
            AceCatalogPageActivityBinding::class.java,
            layoutInflater,
            null,
            false
        )
    }

    // Built with the view model factory provided by dependency injection
    private val viewModel: CatalogViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(CatalogViewModel::class.java)
    }
    private val aceNavigationController: AceNavigationController by instance()
    /**
     * When no tracker is bound, this is null and the end-page event is skipped.
     */
    private val analyticsLogger: AnalyticsLogger? by instanceOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            lifecycleOwner = this@AceCatalogPageActivity
            viewModel = this@AceCatalogPageActivity.viewModel
        }
        // The title is the displayed-name extra if present, then the item's title, then the empty
        // string resource. For example, with no name extra and an item titled "Offers", the title
        // is "Offers".
        val title =
            intent?.extras?.getString("aceCatalogDisplayedName")
                ?: aceCatalogItem?.title ?: this.getString(R.string.empty)
        setupToolbar(
            title
        )
        // The included page layout gets both the base activity's navigationController and the
        // injected aceNavigationController.
        binding.lAcePage.apply {
            navigationController = this@AceCatalogPageActivity.navigationController
            aceNavigationController = this@AceCatalogPageActivity.aceNavigationController
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first grant result is checked. The click is replayed only when linkPosition
            // is a valid index. With three links, positions 0 to 2 are replayed, while -1 or 3 are
            // ignored.
            1234, 1235 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.lAcePage.apply {
                        val totalItems = itemLinkAdapter.links.size
                        if (linkPosition in 0 until totalItems)
                            (onLinkClick(
                                itemLinkAdapter.links[linkPosition],
                                linkPosition
                            ))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the catalog name and the title of the last item in the view model. Either one
        // becomes an empty string when it is missing.
        if (binding.lAcePage.hasSingleItem() && !analyticsSent) {
            analyticsLogger?.logEvent(
                EndPageEvent(
                    aceCatalog?.name.orEmpty(),
                    viewModel.items.value?.lastOrNull()?.title.orEmpty()
                )
            )
            analyticsSent = true
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // Both values are pushed on every start, including a return from the background. Each
            // getter re-reads the extras, so a value may be null.
            catalogData.setValueOnMain(aceCatalog)
            itemData.setValueOnMain(aceCatalogItem)
        }
    }

    override fun onBackPressed() {
        // The custom exit animation is applied after the superclass has started finishing the
        // activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    /**
     * Each access parses the extra again, and the result is null when the intent or the key is
     * missing.
     */
    private val aceCatalog
        get() = intent?.extras?.getParcelable<AceCatalog>("aceCatalog")
    private val aceCatalogItem
        get() = intent?.extras?.getParcelable<AceItem>("aceCatalogItem")
}
