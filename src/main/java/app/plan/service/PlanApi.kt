package app.plan.service

import eden.api.EdenApi.Companion.LANGUAGE_KEY
import eden.api.EdenApi.Companion.MSISDN_KEY
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The self-care API's change-of-plan endpoints, on the same client and base URL as EdenApi.
 */
interface PlanApi {
    /** The plans that the line can change to. */
    @GET("/eden/ExposeV1/plans")
    fun getPlans(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
    ): Call<PlansDto>

    /** Asks for the line's plan to change; the answer has no body worth reading. */
    @POST("/eden/ExposeV1/changePlan")
    fun changePlan(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
        @Query("currentPlan") currentPlanCode: String,
        @Query("newPlan") newPlanCode: String,
        @Query("loyaltyTransactionId") loyaltyTransactionId: String?,
    ): Call<Unit>
}
