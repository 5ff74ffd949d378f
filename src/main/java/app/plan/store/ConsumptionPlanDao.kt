package app.plan.store

/**
 * Access to the consumptionPlan table; ConsumptionPlanDaoImpl implements it.
 */
interface ConsumptionPlanDao {
    suspend fun findPlan(id: String, userId: String): ConsumptionPlanDbo?

    /** A plan already stored is kept. */
    suspend fun insertPlans(vararg plans: ConsumptionPlanDbo)

    /** A plan already stored is replaced. */
    suspend fun updatePlans(vararg plans: ConsumptionPlanDbo)
}
