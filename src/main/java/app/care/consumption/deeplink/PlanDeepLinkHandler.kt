package app.care.consumption.deeplink

import android.content.Context
import androidx.lifecycle.Observer
import app.care.plans.model.CareService
import app.core.ApiError
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.generic.instance

/**
 * Deep-link handler that resolves the [Plan] and the [ConsumptionPlan] a deep link points to
 */
abstract class PlanDeepLinkHandler(context: Context) : DeepLinkHandler(context) {

    /**
     * Resolved lazily from the Kodein container on first access.
     */
    val careService: CareService by instance()

    /**
     * Fetches the [ConsumptionPlan] of the first [Plan], unless the deep link is cancelled
     */
    fun fetchConsumptionPlan(deepLink: DeepLink, onComplete: (Result<ConsumptionPlan>) -> Unit) {
        fetchPlan(deepLink) {
            // Both failure paths and a late cancellation report the same not-found error, so
            // callers cannot tell them apart.
            if (it.isFailure) onComplete(Result.failure(ApiError(R.id.error_object_not_found)))
            if (it.isSuccess) {
                val plan = it.getOrThrow()
                careService.loadConsumptionPlan(plan.id, {}) { consPlanResult ->
                    if (consPlanResult.isFailure) onComplete(Result.failure(ApiError(R.id.error_object_not_found)))
                    if (consPlanResult.isSuccess) {
                        val plan = consPlanResult.getOrThrow()
                        // Cancellation is checked again after loading, since the link may be
                        // cancelled while the consumption plan loads.
                        if (!deepLink.isCancelled) onComplete(Result.success(plan))
                        else onComplete(Result.failure(ApiError(R.id.error_object_not_found)))
                    }
                }
            }
        }
    }

    /**
     * Fetches the first [Plan], unless the deep link is cancelled
     */
    fun fetchPlan(deepLink: DeepLink, onComplete: (Result<Plan>) -> Unit) {
        val observer = PlanObserver(deepLink, onComplete)
        careService.observePlans().observeForever(observer)
        // Set after observeForever returns but before reset(), so the emission that follows
        // reset() is the first one handled.
        observer.registered = true
        careService.reset()
    }

    private inner class PlanObserver(
        private val deepLink: DeepLink,
        private val onComplete: (Result<Plan>) -> Unit
    ) : Observer<List<Plan>> {

        // Stays false while observeForever delivers the current value, so only the reloaded plans are used
        var registered = false

        override fun onChanged(plans: List<Plan>) {
            if (!registered) return
            // Detaches on the first handled emission, so onComplete runs at most once per fetch.
            careService.observePlans().removeObserver(this)

            val plan = plans?.firstOrNull()
            if (plan != null && !deepLink.isCancelled) onComplete(Result.success(plan))
            else onComplete(Result.failure(ApiError(R.id.error_object_not_found)))
        }
    }
}
