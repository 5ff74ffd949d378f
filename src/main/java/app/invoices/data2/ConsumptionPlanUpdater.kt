/*
 * Looks up a stored consumption plan, applies a caller-supplied mapper to it and reports success
 * or failure to a callback on the main dispatcher.
 */
package app.invoices.data2

import app.core.ApiError
import app.plan.store.ConsumptionPlanDbo
import com.orange.myorange.ocd.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun InvoicesRepositoryImpl.updateConsumptionPlanInDatabase(
        scope: CoroutineScope,
        planId: String,
        lineNumber: String,
        planMapper: suspend (ConsumptionPlanDbo) -> ApiError?,
        onResult: (Result<Unit>) -> Unit
) {
    // A missing plan yields a not-found error. Otherwise a null from planMapper means success, and
    // any error it returns becomes the failure.
    consumptionPlanDao.findPlan(planId, lineNumber)
            .let { dbo -> if (dbo == null) ApiError(R.id.error_object_not_found) else planMapper(dbo) }
            .let { error -> if (error == null) Result.success(Unit) else Result.failure(error) }
            .let { result -> scope.launch(Dispatchers.Main) { onResult(result) } }
}
