/*
 * A dashboard card that shows one plan's consumption. createBinding inflates the layout, hands it
 * the current plan and keeps the binding. bind opens that plan through the navigator and logs a
 * launch event. onOtherCardChanged copies the plan from another consumption card into this one and
 * refreshes the stored view.
 */
package app.care.consumption.balances

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsTracker
import analytics.DashboardFeatureLaunchEvent
import analytics.JourneyType
import analytics.Universe
import app.ui.base.BaseActivity
import e.b.b.t.browser.BrowserLauncher
import app.ui.dashboard.DashboardCard
import app.ui.consumption.observers.ConsumptionNavigator
import app.consumption.databinding.DashboardCardConsumptionItemBinding
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.User

class ConsumptionCard(
    initialPlan: Plan?,
    private val careNavigationController: ConsumptionNavigator,
    analyticsTracker: AnalyticsTracker?
) : DashboardCard(initialPlan?.id, analyticsTracker) {

    /**
     * Starts as the constructor's plan, which may be null, and is replaced only by
     * onOtherCardChanged.
     */
    var plan: Plan? = initialPlan
        private set

    private var animation = ClickTransition(R.anim.slide_in_up, R.anim.none)
    override val clickTransition: ClickTransition?
        get() = animation

    /**
     * Stays null until createBinding runs, so a plan change before inflation updates only the plan
     * field.
     */
    private var binding: DashboardCardConsumptionItemBinding? = null

    override fun createBinding(container: ViewGroup, user: User?): ViewDataBinding {
        val binding = app.ui.base.inflateBinding(DashboardCardConsumptionItemBinding::class.java, android.view.LayoutInflater.from(container.context), container, false)
        binding.plan = plan
        this.binding = binding
        return binding
    }

    override fun bind(context: Context, navigationController: BrowserLauncher, user: User?) {
        // The cast throws unless bind is given a BaseActivity context.
        careNavigationController.showPlan(context as BaseActivity, plan, false)
        category?.logEvent(DashboardFeatureLaunchEvent("card_detail", Universe.TELCO, JourneyType.NATIVE))
    }

    override fun onOtherCardChanged(otherDashboardCard: DashboardCard) {
        (otherDashboardCard as? ConsumptionCard)?.let {
            plan = it.plan
            binding?.plan = it.plan
            // Applies the new plan to the view now rather than at the next frame.
            binding?.executePendingBindings()
        }
    }
}
