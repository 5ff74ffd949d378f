/*
 * Refreshes stored data for a list of plans concurrently, then reads the enriched plans back for
 * the account and hands them to a callback on the main dispatcher.
 */
package app.care.data

import com.orange.omnis.domain.user.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PlanAccountsLoader(
    private val scope: CoroutineScope,
    private val plans: List<Plan>,
    private val service: CareRepositoryImpl,
    private val accountId: String,
    private val callback: (Result<List<Plan>>) -> Unit
) {
    suspend fun load() {
        val jobs = plans.map { plan ->
            scope.async { PlanFetchJob(service, plan, accountId).fetch() }
        }
        // Waits for every insert before merging; a failed fetch is rethrown here, so no merge or
        // callback runs.
        jobs.awaitAll()

        val updated = service.careDataMerger.getEnrichedPlans(accountId, plans)
        scope.launch(Dispatchers.Main) {
            PlansNotifier(callback, updated).deliver()
        }
    }
}
