/*
 * Maps an already fetched user-info result to a balances result, building balances through the
 * repository on success and passing any failure through unchanged.
 */
package app.care.data

import com.orange.omnis.eden.entities.UserInfoDto
import com.orange.omnis.universe.care.domain.Balance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConsumptionPlanBalancesCoroutine(
    private val userInfo: Result<UserInfoDto>,
    private val repository: CareRepositoryImpl,
    private val userId: String,
    private val planId: String,
    private val callback: (Result<List<Balance>>) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val result: Result<List<Balance>> = userInfo.fold(onSuccess = {
            Result.success(repository.buildBalances(it, userId, planId))
        }, onFailure = {
            Result.failure<List<Balance>>(it)
        })

        // Balances are built in the caller's context; only the callback is moved to the Main
        // dispatcher.
        scope.launch(Dispatchers.Main) {
            callback(result)
        }
    }
}
