/*
 * Dashboard fragment that renders the side menu as a RecyclerView filled with the injected
 * configuration's prospect menu items. Clicks are routed by item type. ConfigurableMenuItem
 * features start an activity for result with their own request code, and text features go to
 * AceMenuDispatcher. The fragment filters on Universe.SIDE_MENU and shows no loading indicator.
 */
package app.sidemenu

import analytics.Universe
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.about.databinding.SideMenuFragmentBinding
import app.config.DashboardSettings as OmnisConfiguration
import app.ui.components.menu.ItemClickNoOp
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.MenuFeature
import app.ui.components.menu.TextMenuFeature
import app.ui.dashboard.DashboardFragment
import e.b.b.t.view.ViewBindingProperty
import com.orange.myorange.ocd.R
import org.kodein.di.generic.instance
import ui.ace.AceMenuDispatcher

class SideMenuFragment : DashboardFragment(R.layout.side_menu_fragment) {

    private val omnisConfiguration: OmnisConfiguration by instance()

    private val binding: SideMenuFragmentBinding by ViewBindingProperty(SideMenuFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Using the view's lifecycle owner stops layout LiveData observers when the view is
            // destroyed, even if the fragment itself survives.
            lifecycleOwner = this@SideMenuFragment.viewLifecycleOwner
            dashboardUniversesViewModel = viewModel
        }
        // When the fragment is detached, activity is null and the list stays empty.
        activity?.also { activity ->
            val menuAdapter = MenuAdapter(activity, this,
                Universe.SIDE_MENU, ItemClickNoOp)
            binding.rvSideMenu.run {
                // Items are set before the adapter is attached, so the first layout pass already
                // has them.
                menuAdapter.setItems(omnisConfiguration.prospectMenuItems)
                adapter = menuAdapter
            }
        }
    }

    override val filter: Universe? = Universe.SIDE_MENU

    override fun setContentLoading(loading: Boolean) {
        // Nothing to display
    }

    /**
     * Null whenever the fragment is not added, so callers must handle the absence of a scroll
     * view.
     */
    override val scrollView: NestedScrollView?
        get() = if (isAdded) binding.svMain else null

    override fun onFeatureClick(menuItem: MenuFeature) {
        activity?.also { activity ->
            if (menuItem is ConfigurableMenuItem)
                // Other MenuFeature types do nothing. Because the activity starts the request, the
                // result is delivered to the activity rather than to this fragment.
                activity.startActivityForResult(menuItem.createIntent(activity, menuArguments), menuItem.getRequestCode())
        }
    }

    override fun onTextFeatureClick(menuItem: TextMenuFeature) {
        activity?.also { activity ->
            AceMenuDispatcher(kodein).showMenuItem(activity, menuItem, menuArguments)
        }
    }
}
