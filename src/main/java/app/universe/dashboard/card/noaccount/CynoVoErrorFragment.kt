/*
 * Dashboard card shown when the wallet service is in a failed state. onCreateView inflates the
 * bound error layout. observeData then reads the service's current state once and fills the title
 * and message for two cases. An outdated API also shows an update button that leads to this app's
 * store listing, while an unauthorized user gets that button hidden. Any other state leaves the
 * layout's text unchanged, and views come from a per-view cache that onDestroyView empties.
 */
package app.universe.dashboard.card.noaccount

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.orange.myorange.ocd.R
import app.config.DashboardSettings
import analytics.Universe
import app.ui.dashboard.DashboardFragment
import app.universe.dashboard.binding.DashboardErrorBinding
import app.cynovo.viewmodel.CynoVoUniverseService
import app.cynovo.viewmodel.CynoVoViewModelImpl.LoadState as CynoVoViewModelState
import org.kodein.di.direct
import org.kodein.di.generic.instance

class CynoVoErrorFragment : DashboardFragment() {

    private val cynoVoUniverseService: CynoVoUniverseService by instance()

    override val filter: Universe? get() = Universe.MONEY

    override val title: String? get() = "no_om_account"

    @ColorRes
    override fun getWindowBackgroundColor(): Int = R.color.transparent

    @ColorRes
    fun getBottomColor(): Int = R.color.transparent

    override val scrollView: NestedScrollView?
        get() = getCachedView(R.id.nsv_om_error_card) as NestedScrollView?

    override fun setContentLoading(invalidateAllData: Boolean) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        omnisConfiguration = kodein.direct.instance()
        val binder = DataBindingUtil.inflate<DashboardErrorBinding>(layoutInflater, R.layout.om_universe_dashboard_error_fragment, container, false)
        binder.lifecycleOwner = viewLifecycleOwner
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the cache so that, once a new view is created, views from the destroyed hierarchy
        // are not returned.
        cachedViews.clear()
    }

    override fun observeData() {
        // Reads the value only at the time of the call. A later state change is not shown unless
        // observeData runs again.
        when (cynoVoUniverseService.state.value) {
            CynoVoViewModelState.FAILED_API_DEPRECATION -> {
                (getCachedView(R.id.tv_om_dashboard_content_error_title) as TextView).text =  getString(R.string.om_universe_error_failed_api_deprecation_title)
                (getCachedView(R.id.tv_om_dashboard_content_error_msg) as TextView).text =  getString(R.string.om_universe_error_failed_api_deprecation_info)

                (getCachedView(R.id.bt_om_dashboard_content_error_update_button) as Button).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        val fragmentActivity = this@CynoVoErrorFragment.activity
                        // takeUnless turns a null or empty package name into null, so the fixed
                        // fallback id is used in both cases.
                        val packageName = fragmentActivity?.packageName.takeUnless { TextUtils.isEmpty(it) } ?: "com.example.wallet"
                        // When the fragment is detached there is no activity, and the tap does
                        // nothing.
                        if (fragmentActivity != null) {
                            try {
                                fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                            } catch (e: ActivityNotFoundException) {
                                // No store app available: open the store web page instead.
                                fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                            }
                        }
                    }
                }
            }
            CynoVoViewModelState.FAILED_NOT_AUTHORIZED -> {
                (getCachedView(R.id.tv_om_dashboard_content_error_title) as TextView).text =  getString(R.string.om_universe_error_failed_not_authorized_title)
                (getCachedView(R.id.tv_om_dashboard_content_error_msg) as TextView).text =  getString(R.string.om_universe_error_failed_not_authorized_info)

                (getCachedView(R.id.bt_om_dashboard_content_error_update_button) as Button).apply {
                    // Hidden explicitly so this state does not offer the update action, whatever
                    // the button's visibility in the layout.
                    visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    private val cachedViews by lazy { hashMapOf<Int, View>() }

    /**
     * Returns a cached view, or else searches the fragment's current view and caches only non-null
     * hits. Before onCreateView or after onDestroyView there is no view, so it returns null.
     */
    fun getCachedView(id: Int): View? =
        cachedViews[id]?.let { it } ?: (view?.findViewById<View>(id)?.also {
            cachedViews[id] = it
        })

    private lateinit var omnisConfiguration: DashboardSettings
}
