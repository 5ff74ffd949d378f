/*
 * Callback for a balance group update. On success, the first balance with the given name takes the
 * new groups, the dashboard rebuilds its featured list and balancesChanged is set. In every case
 * errorData receives the result's error, if any, recoded as the dashboard updating error, or null.
 */
package app.care.dashboard.balances

import app.care.plans.model.ConsumptionPlanGroup
import app.network.errorOrNull
import app.network.setValueOnMain
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import java.util.EnumSet

class BalanceUpdateHandler(private val dashboard: DashboardViewModel,
                           private val plan: ConsumptionPlan,
                           private val balanceName: String,
                           private val categories: EnumSet<ConsumptionPlanGroup>) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            plan.balances.find { it.name == balanceName }?.groups = categories
            dashboard.updateFeaturedBalances()
            dashboard.balancesChanged = true
        }

        dashboard.errorData.setValueOnMain(result.errorOrNull()?.withCode(R.id.error_care_balance_dashboard_updating))
    }
}
