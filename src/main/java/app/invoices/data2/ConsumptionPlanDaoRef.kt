/*
 * Kodein type token for ConsumptionPlanDao, resolved when building the invoices repository.
 */
package app.invoices.data2

import app.plan.store.ConsumptionPlanDao
import org.kodein.di.TypeReference

class ConsumptionPlanDaoRef: TypeReference<ConsumptionPlanDao>()
