package app.cynovo.universe.observers

import app.core.ApiError
import com.orange.omnis.universe.care.domain.ConsumptionPlan

/**
 * These are the states the consumption screen renders. Only Ready and Error carry data.
 */
sealed class ConsumptionState {
    class ReadyState(val plan: ConsumptionPlan) : ConsumptionState()
    class ErrorState(val error: ApiError) : ConsumptionState()
    object LoadingState : ConsumptionState()
    object EmptyState : ConsumptionState()
    object UserMissing : ConsumptionState()
}
