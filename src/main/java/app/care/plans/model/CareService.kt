/*
 * Declares the plans service that screens call. Most operations take a non-null msisdn, unlike the
 * nullable one in CareApi, and no userId or serviceId, and they report through a Result callback.
 * Plans are readable both as a snapshot from getPlans and as LiveData from observePlans, while
 * state publishes ApiError values.
 */
package app.care.plans.model

import androidx.lifecycle.LiveData
import app.core.ApiError
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.domain.OptionDuration
import java.util.EnumSet

interface CareService {
    val state: LiveData<ApiError>
    fun getPlans(): List<Plan>?
    fun observePlans(): LiveData<List<Plan>>
    fun reset()
    fun updateNotificationChannels(
        msisdn: String,
        planId: String,
        channels: EnumSet<ConsumptionPlanGroup>,
        onResult: (Result<Unit>) -> Unit
    )

    fun unsubscribeOption(
        msisdn: String,
        option: Option,
        onResult: (Result<Unit>) -> Unit
    )

    fun changeOption(
        msisdn: String,
        option: Option,
        optionDuration: OptionDuration?,
        force: Boolean,
        onResult: (Result<Unit>) -> Unit
    )

    fun fetchPlans(onResult: (Result<List<Plan>>) -> Unit)
    fun loadOptionList(msisdn: String, category: OfferCategory?, onResult: (Result<List<Option>>) -> Unit)
    fun loadEmergencyServiceList(msisdn: String, type: BalanceKind, onResult: (Result<List<EmergencyService>>) -> Unit)
    fun updateEmergencyService(msisdn: String, service: EmergencyService, onResult: (Result<Unit>) -> Unit)

    /**
     * This takes two callbacks: onSuccess receives the plan itself and onResult receives a Result,
     * so callers must supply both.
     */
    fun loadConsumptionPlan(msisdn: String, onSuccess: (ConsumptionPlan) -> Unit, onResult: (Result<ConsumptionPlan>) -> Unit)
    /**
     * This is the only method here that takes a userId, and serviceProviderLocale may be null.
     */
    fun loadServiceInfo(userId: String, serviceProviderLocale: String?, onResult: (Result<String>) -> Unit)
    fun updatePlanLabel(planId: String, label: String?, onResult: (Result<Unit>) -> Unit)
}
