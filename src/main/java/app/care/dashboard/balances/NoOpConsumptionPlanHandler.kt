/*
 * A handler that takes a ConsumptionPlan, ignores it and returns Unit; loadConsumptionPlan passes
 * it to careService.
 */
package app.care.dashboard.balances

import com.orange.omnis.universe.care.domain.ConsumptionPlan

val NoOpConsumptionPlanHandler = { it: ConsumptionPlan -> Unit }
