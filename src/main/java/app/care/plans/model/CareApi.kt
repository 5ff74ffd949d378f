/*
 * Declares the asynchronous care operations for a user's lines. These cover options, emergency
 * services, balances, plans, notification channels, labels and service settings. Every method
 * takes userId and a nullable msisdn. All but the plan loading, cache and label calls also take a
 * serviceId. Apart from getCachedPlans, each call returns nothing and delivers its outcome through
 * onResult as a Kotlin Result: Unit for changes, a list for loads.
 */
package app.care.plans.model

import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.domain.OptionDuration
import java.util.EnumSet

interface CareApi {

    /**
     * settings is nullable and travels as a single String.
     */
    fun updateServiceSettings(
        userId: String,
        msisdn: String?,
        serviceId: String,
        settings: String?,
        onResult: (Result<Unit>) -> Unit
    )

    /**
     * Like the balance, plan and settings calls, userId comes first and msisdn (the user's main
     * line) second.
     */
    fun changeEmergencyService(
        userId: String,
        msisdn: String?,
        serviceId: String,
        service: EmergencyService,
        onResult: (Result<Unit>) -> Unit
    )

    fun loadOptions(
        userId: String,
        msisdn: String?,
        serviceId: String,
        category: OfferCategory?,
        onResult: (Result<List<Option>>) -> Unit
    )

    fun loadEmergencyServices(
        userId: String,
        msisdn: String?,
        serviceId: String,
        type: BalanceKind,
        onResult: (Result<List<EmergencyService>>) -> Unit
    )

    /**
     * optionDuration may be null and force is a separate flag; deactivateOption takes neither.
     */
    fun activateOption(
        userId: String,
        msisdn: String?,
        serviceId: String,
        option: Option,
        optionDuration: OptionDuration?,
        force: Boolean,
        onResult: (Result<Unit>) -> Unit
    )

    fun deactivateOption(
        userId: String,
        msisdn: String?,
        serviceId: String,
        option: Option,
        onResult: (Result<Unit>) -> Unit
    )

    fun loadBalances(
        userId: String,
        msisdn: String?,
        serviceId: String,
        onResult: (Result<List<Balance>>) -> Unit
    )

    fun loadPlans(
        userId: String,
        msisdn: String?,
        onResult: (Result<List<Plan>>) -> Unit
    )

    fun loadAvailablePlans(
        userId: String,
        msisdn: String?,
        onResult: (Result<List<Plan>>) -> Unit
    )

    /**
     * This is the only synchronous member and it has no callback; its nullable type lets a caller
     * tell null apart from an empty list.
     */
    fun getCachedPlans(userId: String, msisdn: String?): List<Plan>?

    fun setNotificationChannels(
        userId: String,
        msisdn: String?,
        serviceId: String,
        planId: String,
        channels: EnumSet<ConsumptionPlanGroup>,
        onResult: (Result<Unit>) -> Unit
    )

    /**
     * Labels are addressed by planId with no serviceId, and label may be null.
     */
    fun updatePlanLabel(userId: String, msisdn: String?, planId: String, label: String?, onResult: (Result<Unit>) -> Unit)

    /**
     * This has the same parameters and result type as loadBalances.
     */
    fun loadBalanceHistory(
        userId: String,
        msisdn: String?,
        serviceId: String,
        onResult: (Result<List<Balance>>) -> Unit
    )
}
