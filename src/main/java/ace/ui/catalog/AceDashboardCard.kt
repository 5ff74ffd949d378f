/*
 * Shows one catalog as a dashboard card. createBinding inflates the card layout, fills it from the
 * catalog and keeps the binding, so a later onOtherCardChanged can rebind the same views with a
 * newer catalog. bind does nothing, and the card always reports itself as not enabled.
 */
package ace.ui.catalog

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import e.b.b.t.browser.BrowserLauncher
import app.ui.dashboard.DashboardCard
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.User
import ace.model.AceCatalog
import ace.catalog.item.binding.DashboardCardAceItemBinding

class AceDashboardCard(var catalog: AceCatalog, private val cardId: String?) : DashboardCard() {
    override val name: String?
        get() = cardId

    override val isEnabled: Boolean = false

    /**
     * Null until createBinding runs, so onOtherCardChanged only swaps the stored catalog before
     * then.
     */
    private var binding: DashboardCardAceItemBinding? = null

    override fun createBinding(container: ViewGroup, user: User?): ViewDataBinding {
        val localBinding = (inflateBinding(container, R.layout.dashboard_card_ace_item) as DashboardCardAceItemBinding)
            .apply {
                bindCatalog(this, catalog)
            }
        binding = localBinding

        return localBinding
    }

    /**
     * Only another AceDashboardCard replaces the catalog; executePendingBindings applies the new
     * values to the views at once instead of on the next frame.
     */
    override fun onOtherCardChanged(otherDashboardCard: DashboardCard) {
        if (otherDashboardCard is AceDashboardCard) {
            catalog = otherDashboardCard.catalog
            binding?.let { bindCatalog(it, otherDashboardCard.catalog) }
            binding?.executePendingBindings()
        }
    }

    private fun bindCatalog(binding: DashboardCardAceItemBinding, catalog: AceCatalog) {
        // The title falls back to the catalog name when no card title is set.
        binding.catalogTitle = catalog.cardTitle ?: catalog.name
        binding.catalogSubtitle = catalog.cardSubtitle
        binding.cardBackgroundUrl = catalog.cardBackgroundUrl
        binding.catalogIllustrationUrl = catalog.cardLogoUrl
    }

    override fun bind(context: Context, navigationController: BrowserLauncher, user: User?) {
        // nop
    }
}
