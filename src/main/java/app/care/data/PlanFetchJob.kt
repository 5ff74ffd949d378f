/*
 * Maps one plan summary for the account and inserts the mapped result through the service's plan
 * DAO.
 */
package app.care.data

import com.orange.omnis.domain.user.Plan

class PlanFetchJob(
    private val service: CareRepositoryImpl,
    private val plan: Plan,
    private val accountId: String
) {
    suspend fun fetch() {
        val mapped = service.consumptionPlanMapper.mapPlanSummary(plan, accountId)
        service.consumptionPlanDao.insertPlans(mapped)
    }
}
