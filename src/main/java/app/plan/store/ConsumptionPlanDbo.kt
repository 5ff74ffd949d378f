package app.plan.store

import app.care.plans.model.ConsumptionPlanGroup
import com.orange.omnis.library.invoices.domain.Invoice
import java.util.EnumSet

/**
 * Row of the consumptionPlan table (see CareDatabase_Impl): what the app keeps locally for a
 * plan of a user.
 */
class ConsumptionPlanDbo(
    @JvmField var planId: String,
    @JvmField var userId: String,
    @JvmField var label: String?,
    @JvmField var invoices: List<Invoice>,
    @JvmField var balanceGroupsByBalanceName: Map<String, EnumSet<ConsumptionPlanGroup>>
)
