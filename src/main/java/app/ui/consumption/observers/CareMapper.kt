/*
 * Chooses the plan screen's string resources from a plan type, grouping the types into three text
 * sets, and offers a factory that builds the mapper for the container.
 */
package app.ui.consumption.observers

import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan

/**
 * Texts of the plan screen by plan type (string resource ids): header, billing, plan and data usage.
 */
class CareMapper {

    class Usage(@JvmField val planText: Int, @JvmField val dataText: Int)

    class PlanTexts(@JvmField val header: Int, @JvmField val billing: Int, @JvmField val usage: Usage)

    /**
     * A null type, or any type not listed, takes the else branch; for example FIXED gives the home
     * header, postpaid billing and usage, and the home data text.
     */
    fun map(type: Plan.PlanType?): PlanTexts = when (type) {
        Plan.PlanType.PREPAID, Plan.PlanType.MOBILE_VOICE, Plan.PlanType.VOICE, Plan.PlanType.DATA ->
            PlanTexts(R.string.care_plan_header_prepaid, R.string.care_plan_billing_prepaid,
                Usage(R.string.care_plan_usage_prepaid, R.string.care_plan_data_mobile))
        Plan.PlanType.HOME, Plan.PlanType.FIXED, Plan.PlanType.INTERNET_ACUM, Plan.PlanType.INTERNET_ACUMCC ->
            PlanTexts(R.string.care_plan_header_home, R.string.care_plan_billing_postpaid,
                Usage(R.string.care_plan_usage_postpaid, R.string.care_plan_data_home))
        else ->
            PlanTexts(R.string.care_plan_header_postpaid, R.string.care_plan_billing_postpaid,
                Usage(R.string.care_plan_usage_postpaid, R.string.care_plan_data_mobile))
    }
}

/** Singleton creator of the care module's CareMapper. */
object CareMapperFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>) -> CareMapper {
    /**
     * Builds a new mapper on each call; CareMapper has no fields, so every copy behaves the same.
     */
    override fun invoke(binding: org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>): CareMapper = CareMapper()
}
