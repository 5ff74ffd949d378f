/*
 * Shows one catalog's full page on the dashboard. newInstance stores the catalog in the arguments;
 * refresh resolves the current catalog and hands it to the detail view model, whose
 * hasSheetBackground and catalogItems are observed through FlagObserver and ListObserver. Item
 * clicks and the main-link button are routed through the AceNavigationController taken from
 * Kodein.
 */
package ace.ui.catalog

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.widget.NestedScrollView
import app.network.setValueOnMain
import e.b.b.t.view.ViewBindingProperty
import app.ui.dashboard.DashboardFragment
import ace.model.AceCatalog
import ace.model.AceItem
import ace.model.AceWebLink
import ace.catalog.item.click.AceCatalogAdapter
import ace.catalog.item.binding.AceFragmentBinding
import app.catalog.observe.AceNavigationController
import analytics.Universe
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.ace.ui.detail.AceCatalogPageActivity
import org.kodein.di.Instance
import org.kodein.di.TT

class AceFragment : DashboardFragment(R.layout.ace_fragment), AceCatalogAdapter.OnCatalogItemClickListener {

    companion object {
        internal const val ARG_ACE_CATALOG = "aceCatalog"

        /**
         * The catalog is stored as a Parcelable under ARG_ACE_CATALOG; the catalog getter reads it
         * back whenever refresh has not set one.
         */
        fun newInstance(aceCatalog: AceCatalog): AceFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ACE_CATALOG, aceCatalog)
            return AceFragment().apply { arguments = bundle }
        }
    }

    val binding: AceFragmentBinding by ViewBindingProperty(AceFragmentBinding::class.java)

    override val filter: Universe? = Universe.ACE

    // Falls back to the catalog passed in the fragment arguments
    var catalog: AceCatalog? = null
        get() = field ?: arguments?.getParcelable(ARG_ACE_CATALOG)
        /**
         * Only refresh assigns the catalog, taking it from the previous fragment.
         */
        private set

    private val aceNavigationController: AceNavigationController by Instance(TT(AceNavigationControllerLookupRef()))

    /**
     * Created on first access; refresh and onViewCreated both use this same instance.
     */
    private val aceViewModel: AceCatalogDetailViewModel by lazy(AceCatalogDetailViewModelProvider(this))

    val adapter = AceCatalogAdapter(this)

    override val title: String? get() = catalog?.name

    @ColorRes
    override fun getWindowBackgroundColor(): Int {
        // A sheet background image gives a black window, matching shouldShowToolbar, which then
        // returns false.
        return if (catalog?.sheetBackgroundUrl == null) R.color.window_background else R.color.black
    }

    /**
     * Returns null when the fragment is not added, so the binding is only read while attached.
     */
    override val scrollView: NestedScrollView? get() =
        if (isAdded) {
            binding.svMain
        } else null

    override fun shouldShowToolbar(): Boolean {
        return catalog?.sheetBackgroundUrl == null
    }

    override fun initViews() {
        binding.rvCatalogItems.adapter = adapter
    }

    override fun setupListeners() {
        // Both observers follow viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        aceViewModel.hasSheetBackground.observe(
            viewLifecycleOwner,
            FlagObserver(this)
        )
        aceViewModel.catalogItems.observe(
            viewLifecycleOwner,
            ListObserver(this)
        )
    }

    override fun observeData() {
        binding.svMain.apply {
            setOnScrollChangeListener(ScrollAlphaListener(this@AceFragment, binding))
        }

        binding.btMainLink.setOnClickListener(ActionClickListener(this))
    }

    /**
     * Does nothing without an activity or a main link; the catalog is read again for the
     * controller call.
     */
    fun openCatalog() {
        activity?.let { activity ->
            catalog?.mainLink?.let { mainLink ->
                aceNavigationController.openMainLink(activity, catalog, catalog?.cardTitle, mainLink)
            }
        }
    }

    /**
     * When the previous fragment was an AceFragment with a catalog, it replaces this one;
     * otherwise the current or argument catalog stays.
     */
    override fun refresh(forceRefresh: Boolean, previous: DashboardFragment?) {
        (previous as? AceFragment)?.catalog?.let { previousCatalog ->
            catalog = previousCatalog
        }

        // The value may be null when neither refresh nor the arguments supplied a catalog.
        aceViewModel.mutableAceCatalog.setValueOnMain(catalog)
    }

    override fun setContentLoading(loading: Boolean) {
        // nop
    }

    override fun onItemClick(aceCatalogItem: AceItem) {
        // Web links open their own link; any other item opens a catalog page activity. Nothing
        // happens without a context.
        context?.let { context ->
            if (aceCatalogItem is AceWebLink) {
                aceNavigationController.openWebLink(context, catalog, aceCatalogItem.title, aceCatalogItem.link)
            } else {
                aceNavigationController.launch(context, AceCatalogPageActivity.newIntent(context, catalog, aceCatalogItem, null))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner lets the layout's data-binding expressions observe both view models
        // with the view's lifecycle.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            dashboardUniversesViewModel = this@AceFragment.viewModel
            aceViewModel = this@AceFragment.aceViewModel
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Either request code retries opening the main link, but only when the first result
            // was granted; an empty or denied result does nothing.
            1234, 1235 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCatalog()
                }
            }
        }
    }
}
