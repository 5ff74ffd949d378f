/*
 * Fetches user info for the user in the repository's current language, builds balances for one
 * plan and subscription, and hands the success or failure to the callback.
 */
package app.care.data

import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.Balance
import app.core.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CachedPlanBalancesCoroutine(
    private val repository: CareRepositoryImpl,
    private val userId: String,
    private val dispatcher: CoroutineDispatcher,
    private val planId: String,
    private val subscriptionId: String,
    private val callback: (Result<List<Balance>>) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val dto = repository.edenRepository.fetchUserInfo(userId, repository.currentLanguage())
        val balances = dto?.let { repository.buildBalances(it, planId, subscriptionId) }

        // No cached user info means the balances are reported as not found.
        val result: Result<List<Balance>> =
            balances?.let { Result.success(it) } ?: Result.failure(ApiError(R.id.error_object_not_found))
        // The result is settled before launching, so only the callback runs on the given
        // dispatcher, in a new coroutine of the caller's scope, and run returns without waiting
        // for it.
        scope.launch(dispatcher) {
            callback(result)
        }
    }
}
