/*
 * Dashboard card shown to users without a wallet account. onCreateView inflates the bound layout
 * and resolves the settings. observeData attaches the download button's action, which opens the
 * configured account-opening URL and logs a redirect event. Views are cached per view hierarchy,
 * and the cache is cleared in onDestroyView.
 */
package app.universe.dashboard.card.noaccount.variant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.orange.myorange.ocd.R
import app.config.DashboardSettings
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.Universe
import analytics.mobilemoney.RedirectServiceEvent
import app.ui.dashboard.DashboardFragment
import app.universe.dashboard.binding.DashboardNoAccountBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class CynoVoNoAccountFragment : DashboardFragment() {


    override val filter: Universe? get() = Universe.MONEY

    override val title: String? get() = "no_om_account"

    @ColorRes
    override fun getWindowBackgroundColor(): Int = R.color.transparent

    @ColorRes
    fun getBottomColor(): Int = R.color.transparent

    override val scrollView: NestedScrollView?
        get() = getCachedView(R.id.nsv_om_no_account_card) as NestedScrollView?

    override fun setContentLoading(invalidateAllData: Boolean) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The click listener set in observeData reads this lateinit setting, so it must be
        // assigned before the button is tapped, or the read throws.
        omnisConfiguration = kodein.direct.instance()
        val binder = DataBindingUtil.inflate<DashboardNoAccountBinding>(layoutInflater, R.layout.om_universe_dashboard_no_account_fragment, container, false)
        binder.lifecycleOwner = viewLifecycleOwner
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops views from the destroyed hierarchy so that a recreated view is searched afresh.
        cachedViews.clear()
    }

    override fun observeData() {
        (getCachedView(R.id.bt_om_dashboard_content_no_account_download) as Button).setOnClickListener {
            // takeUnless maps a null or empty configured URL to null, so the fixed fallback page
            // opens instead. NEW_TASK is set because the start goes through a plain Context.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(omnisConfiguration.cynoVoConfiguration?.cynoVoProspectConfiguration?.appUrl.takeUnless { TextUtils.isEmpty(it) } ?: "https://www.operator.example/fr/ouvrir-un-compte.html")).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            // Logged on each tap, and only when an analytics logger is present.
            analyticsLogger?.logEvent(RedirectServiceEvent(Universe.MONEY))
        }
    }

    private val cachedViews by lazy { hashMapOf<Int, View>() }

    fun getCachedView(id: Int): View? =
        cachedViews[id]?.let { it } ?: (view?.findViewById<View>(id)?.also {
            cachedViews[id] = it
        })

    private lateinit var omnisConfiguration: DashboardSettings
}
