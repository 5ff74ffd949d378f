package app.ui.dashboard.skeleton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.universe.dashboard.binding.DashboardBinding
import app.ui.dashboard.DashboardFragment
import com.orange.myorange.ocd.R

/**
 * Skeleton implementation of the dashboard screen.
 */
class DashboardSkeletonFragment : DashboardFragment() {

    /**
     * Create and bind skeleton layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<DashboardBinding>(layoutInflater, R.layout.om_universe_dashboard_skeleton_fragment, container, false).apply {
            // Binding LiveData is observed against the view lifecycle, not the fragment's, so
            // observers stop when the view is destroyed and do not leak or fire while the fragment
            // is on the back stack.
            lifecycleOwner = viewLifecycleOwner
        }.root

    /**
     * Scroll view of the skeleton layout.
     */
    override val scrollView
        get() = view?.findViewById<NestedScrollView?>(R.id.nsv_om_dashboard_main)

    /**
     * Nothing to load for the skeleton.
     */
    override fun setContentLoading(invalidateAllData: Boolean) {

    }
}
