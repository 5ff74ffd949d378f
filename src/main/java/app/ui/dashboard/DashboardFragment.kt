package app.ui.dashboard

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.orange.myorange.ocd.R
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.Universe
import org.kodein.di.InstanceOrNull
import org.kodein.di.TT
import org.kodein.di.direct

abstract class DashboardFragment(@LayoutRes contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {

    @ColorRes
    open fun getWindowBackgroundColor() = R.color.window_background

    /**
     * @return whether to show top toolbar or not
     */
    open fun shouldShowToolbar() = true

    abstract fun setContentLoading(isLoading: Boolean)
    abstract val scrollView: NestedScrollView?

    open val title: String? = null

    open val filter: Universe? = null

    // Resolved through the dependency container of this fragment
    @Suppress("UNCHECKED_CAST")
    val analyticsLogger : AnalyticsLogger? by InstanceOrNull(TT(DashboardLoggerRef()), null)

    // Shared with the hosting activity, created by the factory from the dependency container
    val viewModel by lazy {
        // If activity is null, access throws "Invalid Activity". Kotlin lazy keeps no value after
        // an exception, so a later access tries again.
        activity?.let { activity ->
            val factory = direct.Instance(TT(DashboardViewModelRef()), null) as ViewModelProvider.Factory
            ViewModelProvider(activity.viewModelStore, factory).get(DashboardViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    /**
     * Views are set up first, so listeners can reference them and observers can update them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setupListeners()
        observeData()
    }

    open fun initViews() {
    }

    open fun setupListeners() {
    }

    open fun observeData() {
    }

    open fun onRetry() {
    }

    /**
     * Dark only when the background colour resource is exactly black; other dark colours count as
     * light.
     */
    open fun isDarkTheme() = getWindowBackgroundColor() == R.color.black

    /**
     * By default, loading is shown only for a forced refresh, and careFragment is ignored.
     */
    open fun refresh(force: Boolean, careFragment: DashboardFragment?) {
        setContentLoading(force)
    }

    open fun getGradientMaskDrawable() = if (isDarkTheme()) R.drawable.layerlist_dashboard_black_gradient_mask else R.drawable.layerlist_dashboard_gradient_mask


    /**
     * Every onResume call triggers a non-forced refresh after the base class runs.
     */
    override fun onResume() {
        super.onResume()
        refresh(false, null)
    }

    /**
     * Key for resolving the AnalyticsLogger from the dependency container.
     */
    class DashboardLoggerRef : org.kodein.di.TypeReference<AnalyticsLogger>()
}
