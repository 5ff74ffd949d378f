/*
 * Maps plan types to care feature sets and falls back to a default set.
 */
package app.config

import com.orange.omnis.domain.user.Plan.PlanType

data class CareConfiguration(
    val configurationByPlanType: Map<PlanType?, CareFeaturesConfiguration> = emptyMap(),
    val defaultConfiguration: CareFeaturesConfiguration = CareFeaturesConfiguration()
) {
    /**
     * Looks up planType, and a null key counts as a key; a plan type missing from the map gets
     * defaultConfiguration.
     */
    fun getConfiguration(planType: PlanType?): CareFeaturesConfiguration =
        configurationByPlanType.getOrElse(planType) { defaultConfiguration }

    override fun toString(): String =
        "CareConfiguration(" +
        "configurationByPlanType=$configurationByPlanType, " +
        "defaultConfiguration=$defaultConfiguration" +
        ")"
}
