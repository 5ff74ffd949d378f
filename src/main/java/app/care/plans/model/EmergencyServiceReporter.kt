/*
 * Wraps the completion callback for an emergency service activation. On success, and only when the
 * view model exposes analytics, it logs an activation event built from the service's fees and the
 * plan. Any failure is reported through the view model's error logger. The same result is then
 * always forwarded to onResult.
 */
package app.care.plans.model

import analytics.common.EmergencyServiceType
import analytics.emergency.EmergencyActivationSuccessEvent
import app.network.getPlanCategory
import app.network.errorOrNull
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.EmergencyService

internal class EmergencyServiceReporter(
    private val onResult: (Result<Unit>) -> Unit,
    private val viewModel: CarePlansViewModel,
    private val service: EmergencyService,
    private val plan: Plan?
) : (Result<Unit>) -> Unit {

    override operator fun invoke(result: Result<Unit>) {
        val analytics = viewModel.analytics
        if (result.isSuccess && analytics != null) {
            analytics.logEvent(
                EmergencyActivationSuccessEvent(
                    service.name,
                    service.monthlyFee?.value ?: 0,
                    service.fees.sumByDouble { (it.price?.value ?: 0.0).toDouble() },
                    when (service.type) {
                        // Only DATA balances map to the data event type; every other type is
                        // reported as credit.
                        BalanceKind.DATA -> EmergencyServiceType.DATA
                        else -> EmergencyServiceType.CREDIT
                    },
                    plan?.name.orEmpty(),
                    plan.getPlanCategory()
                )
            )
        }
        result.exceptionOrNull()?.let { viewModel.logEmergencyActivationError(service, plan, result.errorOrNull()) }
        onResult(result)
    }
}
