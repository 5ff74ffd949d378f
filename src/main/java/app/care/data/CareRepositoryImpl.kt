/*
 * Implements CareApi by forwarding option, emergency-service, balance and plan requests to
 * edenRepository and turning its DTO replies into domain objects through mappers loaded from
 * ServiceLocator. Most methods that take both currentPlanId and planId send planId only when it
 * differs from currentPlanId, and every edenRepository request carries the upper-cased preferred
 * language. Plan and balance results are merged with stored data through careDataMerger, while
 * label and notification-channel edits are written only to consumptionPlanDao. Background work
 * shares one scope from createScope; most results are posted on the Main dispatcher, but callbacks
 * passed straight to edenRepository return wherever it calls them.
 */
package app.care.data

import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.eden.entities.UserInfoDto
import com.orange.omnis.universe.care.data.mapper.ConsumptionPlanMapper
import com.orange.omnis.universe.care.data.mapper.EmergencyMapper
import com.orange.omnis.universe.care.data.mapper.OptionMapper
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.domain.OptionDuration
import app.core.ApiError
import eden.client.EdenUserInfoRepository
import app.config.CareConfiguration
import app.config.EdenConfiguration
import app.plan.store.ConsumptionPlanDao
import app.plan.store.CareDataMerger
import app.plan.store.ConsumptionPlanDbo
import app.care.plans.model.BalanceKind
import app.care.plans.model.OfferCategory
import app.care.plans.model.ConsumptionPlanGroup
import app.care.plans.model.CareApi
import app.network.NetworkResultHandler
import app.network.createScope
import app.user.UserSession
import u.services.ServiceLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CareRepositoryImpl(
    internal val edenRepository: EdenUserInfoRepository,
    internal val consumptionPlanDao: ConsumptionPlanDao,
    internal val careDataMerger: CareDataMerger,
    private val userService: UserSession,
    private val careConfiguration: CareConfiguration,
    private val edenConfiguration: EdenConfiguration
) : NetworkResultHandler(), CareApi {

    /**
     * The mappers are looked up from ServiceLocator when the repository is constructed, not passed
     * in.
     */
    internal val consumptionPlanMapper: ConsumptionPlanMapper =  ServiceLocator.load(ConsumptionPlanMapper::class.java)
    private val optionMapper =  ServiceLocator.load(OptionMapper::class.java)
    private val emergencyMapper =  ServiceLocator.load(EmergencyMapper::class.java)

    /**
     * Shared by every asynchronous method here; no method in this class cancels it.
     */
    private val coroutineScope = createScope()

    override fun activateOption(
        userId: String,
        currentPlanId: String?,
        planId: String,
        option: Option,
        duration: OptionDuration?,
        isFree: Boolean,
        onComplete: (Result<Unit>) -> Unit
    ) {
        // The plan id becomes null when it is the current plan (current "A", plan "A" gives null;
        // plan "B" gives "B"). A free option sends 0, any other sends 1. The group name is null
        // when the option came from no filter, and onComplete is handed over unchanged.
        edenRepository.applyOption(
            if(currentPlanId != planId) planId else null,
            currentLanguage(),
            option.id,
            "Subscribe",
            if(isFree) 0 else 1,
            option.fromFilter?.optionGroupName(),
            option.type,
            onComplete,
        )
    }

    /** The self-care API has no service-settings call: reported as not implemented. */
    override fun updateServiceSettings(userId: String, currentPlanId: String?, planId: String, settings: String?, onComplete: (Result<Unit>) -> Unit) {
        // The failure is reported synchronously, on the caller's thread.
        onComplete(Result.failure(ApiError(R.id.error_not_implemented)))
    }

    override fun changeEmergencyService(
        userId: String,
        currentPlanId: String?,
        planId: String,
        service: EmergencyService,
        onComplete: (Result<Unit>) -> Unit
    ) {
        // Shadows the parameter: null means the request targets the current plan.
        val planId = if(currentPlanId != planId) planId else null
        // DATA goes to changeBundle, which receives "emergencyData" when the service has no
        // description; CREDIT goes to changeCredit, which takes no description.
        when(service.type) {
            BalanceKind.DATA -> edenRepository.changeBundle(
                currentLanguage(),
                planId,
                service.id,
                service.description ?: "emergencyData",
                onComplete
            )
            BalanceKind.CREDIT -> edenRepository.changeCredit(
                currentLanguage(),
                planId,
                service.id,
                onComplete
            )
        }
    }

    override fun deactivateOption(
        userId: String,
        currentPlanId: String?,
        planId: String,
        option: Option,
        onComplete: (Result<Unit>) -> Unit
    ) {
        // Same call as activateOption, with "Unsubscribe" and the paid flag always 0.
        edenRepository.applyOption(
            if(currentPlanId != planId) planId else null,
            currentLanguage(),
            option.id,
            "Unsubscribe",
            0,
            option.fromFilter?.optionGroupName(),
            option.type,
            onComplete)
    }

    /**
     * Lower-case group names sent to edenRepository; loadOptions sends "standard" when there is no
     * category.
     */
    private fun OfferCategory.optionGroupName(): String {
        return when(this) {
            OfferCategory.PERSONAL_OFFERS -> "personaloffers"
            OfferCategory.GOOD_DEALS -> "gooddeals"
            OfferCategory.SOS_DATA -> "sosdata"
        }
    }

    override fun loadEmergencyServices(
        userId: String,
        currentPlanId: String?,
        planId: String,
        type: BalanceKind,
        onComplete: (Result<List<EmergencyService>>) -> Unit
    ) {
        val planId = if(currentPlanId != planId) planId else null
        when(type) {
            // A reply without a bundle list yields an empty success list; a failed Result passes
            // through map unchanged.
            BalanceKind.DATA -> edenRepository.fetchEmergencyBundles(currentLanguage(), planId) {
                onComplete(it.map { result ->
                    emergencyMapper.mapBundles(
                        result.emergencyBundles.orEmpty()
                    )
                })
            }
            BalanceKind.CREDIT -> edenRepository.fetchEmergencyCredits(currentLanguage(), planId) {
                onComplete(it.map { result ->
                    emergencyMapper.mapCredits(
                        result.emergencyCredits.orEmpty()
                    )
                })
            }
        }
    }

    override fun loadBalances(
        userId: String,
        currentPlanId: String?,
        planId: String,
        onComplete: (Result<List<Balance>>) -> Unit
    ) {
        // The plan id is only sent when it differs from the current plan.
        val requestedPlanId = if(currentPlanId != planId) planId else null
        // Mapping runs in coroutineScope because buildBalances suspends. It receives the real
        // planId, not requestedPlanId, so stored data is matched even when the request sent null.
        edenRepository.requestUserInfo(requestedPlanId, currentLanguage()) { result ->
            coroutineScope.launch {
                val balances = result.map { userInfo -> buildBalances(userInfo, userId, planId) }
                launch(Dispatchers.Main) {
                    onComplete(balances)
                }
            }
        }
    }

    override fun loadBalanceHistory(userId: String, currentPlanId: String?, planId: String, onComplete: (Result<List<Balance>>) -> Unit) {
        // No history is fetched: the answer is always an empty success, still posted
        // asynchronously on Main.
        coroutineScope.launch(Dispatchers.Main) {
            onComplete(Result.success(emptyList()))
        }
    }

    override fun loadOptions(
        userId: String,
        currentPlanId: String?,
        planId: String,
        category: OfferCategory?,
        onComplete: (Result<List<Option>>) -> Unit
    ) {
        val planId = if(currentPlanId != planId) planId else null
        // Options with a null id are dropped before mapping; the mapper receives the category,
        // which may be null.
        edenRepository.fetchOptions(currentLanguage(), planId, category?.optionGroupName()?: "standard") {
            onComplete(it.map { result ->
                result.options
                    .orEmpty()
                    .filter { it.id != null }
                    .map {
                        option -> optionMapper.mapOption(option,category)
                    }
            })
        }
    }

    override fun loadPlans(userId: String, currentPlanId: String?, onComplete: (Result<List<Plan>>) -> Unit) {
        val plans = mutableListOf<Plan>()
        // Number of user infos still expected: the main account plus its related accounts.
        var expectedPlanCount = 0
        // Called once for the main reply and once per related reply; plans and expectedPlanCount
        // are shared across these calls, so the list is complete when its size equals the count.
        // Example: two related parties give 3; the main plan makes 1, a related success makes 2,
        // and a related failure lowers the count to 2, which starts enrichment with two plans.
        val collectPlan: (Result<UserInfoDto>) -> Unit = { result ->
            result.onSuccess { userInfo ->
                val account = userInfo.account
                // A reply without an account lowers the count instead of adding a plan, so it is
                // not waited for.
                if(account != null) plans.add(consumptionPlanMapper.mapPlan(account)) else expectedPlanCount--
            }
            result.exceptionOrNull()?.let { error ->
                if(--expectedPlanCount == 0) {
                    // Only the failure that takes the count to zero is reported; earlier failures
                    // just shrink it.
                    onComplete(Result.failure(error))
                }
            }
            // A failed reply that brings the count to zero has already reported its error.
            if(plans.size == expectedPlanCount && (result.isSuccess || expectedPlanCount > 0)) {
                // Each plan is stored first (its label and favourite balances are kept there),
                // then merged with what is stored.
                coroutineScope.launch {
                    plans.forEach { PlanFetchJob(this@CareRepositoryImpl, it, userId).fetch() }
                    // Enrichment runs after every PlanFetchJob in the loop above.
                    val enrichedPlans = careDataMerger.getEnrichedPlans(userId, plans)
                    launch(Dispatchers.Main) {
                        onComplete(Result.success(enrichedPlans))
                    }
                }
            }
        }
        // The first request uses a null plan id for the main account; related accounts are then
        // requested by their msisdn.
        edenRepository.requestUserInfo(null, currentLanguage()) { result ->
            result.onSuccess { userInfo ->
                val relatedParty = userInfo.account?.relatedParty.orEmpty()
                // Set before collectPlan runs so the main plan is counted; with no related parties
                // it is 1 and the main reply alone completes the list.
                expectedPlanCount = relatedParty.size + 1
                collectPlan(Result.success(userInfo))
                relatedParty.forEach {
                    edenRepository.requestUserInfo(it.msisdn, currentLanguage(), collectPlan)
                }
            }
            // A failed main reply is reported directly, and no related requests are made.
            result.exceptionOrNull()?.let { error ->
                onComplete(Result.failure(error))
            }
        }
    }

    override fun loadAvailablePlans(userId: String, currentPlanId: String?, onComplete: (Result<List<Plan>>) -> Unit) {
        // Unlike loadPlans, this reads through getCachedUserPlans and runs no PlanFetchJob; the
        // result arrives on Main.
        getCachedUserPlans(userId, Dispatchers.Main, onComplete)
    }

    /**
     * runBlocking holds the calling thread until the callback resumes; the callback runs on
     * Default because a Main post could never run while a main-thread caller is blocked. A failure
     * becomes null.
     */
    override fun getCachedPlans(userId: String, currentPlanId: String?): List<Plan>? = runBlocking {
        suspendCoroutine<List<Plan>?> { continuation ->
            getCachedUserPlans(userId, Dispatchers.Default) {
                continuation.resume(it.getOrNull())
            }
        }
    }

    override fun setNotificationChannels(
        userId: String,
        currentPlanId: String?,
        planId: String,
        balanceLabel: String,
        balanceGroups: EnumSet<ConsumptionPlanGroup>,
        onComplete: (Result<Unit>) -> Unit,
    ) {
        // The map is copied, the entry for balanceLabel replaced or added, and the copy assigned
        // back before saving; returning null signals success.
        updateConsumptionPlanInDatabase(userId, planId, onComplete) { plan ->
            val balanceGroupsByBalanceName = plan.balanceGroupsByBalanceName.toMutableMap()
            balanceGroupsByBalanceName[balanceLabel] = balanceGroups
            plan.balanceGroupsByBalanceName = balanceGroupsByBalanceName
            consumptionPlanDao.updatePlans(plan)
            return@updateConsumptionPlanInDatabase null
        }
    }

    override fun updatePlanLabel(userId: String, currentPlanId: String?, planId: String, label: String?, onComplete: (Result<Unit>) -> Unit) {
        // A null label is stored as null, clearing the one kept for the plan.
        updateConsumptionPlanInDatabase(userId, planId, onComplete) {
            it.label = label
            consumptionPlanDao.updatePlans(it)
            return@updateConsumptionPlanInDatabase null
        }
    }

    private fun getCachedUserPlans(
        userId: String,
        dispatcher: CoroutineDispatcher,
        onComplete: (Result<List<Plan>>) -> Unit
    ) {
        coroutineScope.launch {
            // A null main reply makes plans null, reported below as error_object_not_found.
            // Related replies that are null, and replies without an account, are skipped.
            val plans = edenRepository.fetchUserInfo(null, currentLanguage())?.let { userInfoDto ->
                val relatedAccounts = userInfoDto.account?.relatedParty?.mapNotNull {
                    edenRepository.fetchUserInfo(it.msisdn, currentLanguage())
                }.orEmpty().toMutableList()
                // Put first so the main account leads the list, as in loadPlans.
                relatedAccounts.add(0,userInfoDto)
                careDataMerger.getEnrichedPlans(
                    userId,
                    relatedAccounts.mapNotNull { it.account }.map { consumptionPlanMapper.mapPlan(it) }
                )
            }
            val result = if(plans == null) Result.failure(ApiError(R.id.error_object_not_found)) else Result.success(plans)
            launch(dispatcher) {
                onComplete(result)
            }
        }
    }

    private fun updateConsumptionPlanInDatabase(
        userId: String,
        planId: String,
        onComplete: (Result<Unit>) -> Unit,
        block: suspend (ConsumptionPlanDbo) -> ApiError?
    ) {
        coroutineScope.launch {
            val consumptionPlanDbo = consumptionPlanDao.findPlan(planId, userId)
            // The block returns null on success or an ApiError; when no plan is stored for this id
            // and user it never runs.
            val apiError = if(consumptionPlanDbo != null) block(consumptionPlanDbo) else ApiError(R.id.error_object_not_found)
            val result: Result<Unit> = if(apiError == null) {
                Result.success(Unit)
            } else {
                Result.failure(apiError)
            }
            launch(Dispatchers.Main) {
                onComplete(result)
            }
        }
    }

    internal fun currentLanguage(): String {
        // Falls back to the device locale when the preference holds no value; French gives "fr",
        // sent as "FR".
        val preferredLocale = userService.preferredLocaleLiveData.value ?: Locale.getDefault()
        return preferredLocale.language.uppercase()
    }

    internal suspend fun buildBalances(
        userInfo: UserInfoDto,
        userId: String,
        planId: String
    ): List<Balance> {
        // A reply without an account leaves this null, so getConfiguration receives a null type.
        val account = userInfo.account?.let { consumptionPlanMapper.mapPlan(it) }

        val balancesConfiguration = careConfiguration.getConfiguration(account?.type).balancesConfiguration
        // A missing refresh date uses the current time in milliseconds; a missing balance block
        // reaches the merger as an empty list.
        val balances = userInfo.balance?.let { balancesDto ->
            consumptionPlanMapper.mapBalances(
                balancesDto,
                userInfo.refreshDate ?: Date().time,
                balancesConfiguration,
                edenConfiguration
            )
        }
        return careDataMerger.getEnrichedBalances(userId, planId, balances ?: emptyList())
	}

}
