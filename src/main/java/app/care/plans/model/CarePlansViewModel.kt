/*
 * Manages a user's care plans by resolving the current user through UserSession before each
 * CareApi call; when no user is available, the callback receives an ApiError built from
 * error_unauthorized_user instead. The plan list and a notice error live in mutablePlans and
 * mutableNotice and are exposed read-only through plans, state and observePlans. At construction
 * the class observes authentication state, preferred locale and its own plan list for as long as
 * it exists. Auth and locale changes lead to reset, and each plan emission is copied into
 * analytics user properties. Option and emergency-service changes look up the target plan first,
 * so any failure can be logged with that plan's name and category.
 */
package app.care.plans.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ace.ui.catalog.OptionOfferTypeKt
import analytics.AnalyticsTracker
import analytics.common.EmergencyServiceType
import analytics.emergency.EmergencyActivationErrorEvent
import analytics.option.OptionActivationErrorEvent
import analytics.option.OptionDeactivationErrorEvent
import app.auth.flow.AuthenticationState as AuthenticationService
import app.auth.flow.AuthenticationStatus
import app.core.ApiError
import app.network.getPlanCategory
import app.network.notifyObservers
import app.network.setValueOnMain
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.User
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.domain.OptionDuration
import java.util.EnumSet
import java.util.Locale

class CarePlansViewModel(internal val careRepository: CareApi,
                         private val userService: UserSession,
                         private val authenticationService: AuthenticationService,
                         internal val analytics: AnalyticsTracker?) : CareService {

    /**
     * Set to true by refreshPlans just before it calls fetchPlans with LoadingStateReset(this);
     * while it is true, refreshPlans starts no further fetch.
     */
    internal var loading: Boolean = false
    /**
     * Writable backing for plans; reset writes an empty list here when no user can be loaded.
     */
    internal val mutablePlans = MutableLiveData<List<Plan>>()
    internal val plans: LiveData<List<Plan>> = mutablePlans
    /**
     * Backing for state; reset clears it to null both on Failed authentication and when no user is
     * available.
     */
    internal val mutableNotice = MutableLiveData<ApiError>()
    private val notice: LiveData<ApiError> = mutableNotice
    /**
     * Kept as fields so that the same instances are the ones registered with observeForever in
     * init.
     */
    private val authObserver = AuthObserver()
    private val localeObserver = LocaleObserver()
    private val plansObserver = PlansObserver()

    private inner class AuthObserver : Observer<AuthenticationStatus> {
        override fun onChanged(state: AuthenticationStatus) {
            // Only Connecting and Authenticated are ignored, so LoggedIn and Failed both trigger
            // reset, which then branches on those two states.
            if (state !is AuthenticationStatus.Connecting && state !is AuthenticationStatus.Authenticated) {
                reset()
            }
        }
    }

    private inner class LocaleObserver : Observer<Locale> {
        /**
         * Any locale change reloads the plans, whatever the new value is.
         */
        override fun onChanged(locale: Locale) {
            reset()
        }
    }

    private inner class PlansObserver : Observer<List<Plan>> {
        override fun onChanged(plans: List<Plan>) {
            // joinToString uses its default ", " separator, so two plans in categories A and B
            // give "A, B"; a null list gives an empty string.
            analytics?.setUserProperty("plansTypes", plans?.joinToString { plan ->
                plan.getPlanCategory().name
            } ?: "")

            analytics?.setUserProperty("plansNames", plans?.joinToString { plan ->
                plan.id
            } ?: "")
        }
    }

    /**
     * This runs after the property initializers above, so the observers already exist. Because a
     * LiveData that already holds a value dispatches it at once on observeForever, reset can run
     * during construction.
     */
    init {
        authenticationService.stateLiveData.observeForever(authObserver)
        userService.preferredLocaleLiveData.observeForever(localeObserver)
        plans.observeForever(plansObserver)
    }

    override val state: LiveData<ApiError>
        get() = notice

    override fun updateNotificationChannels(planId: String,
                                            balanceLabel: String,
                                            balanceGroups: EnumSet<ConsumptionPlanGroup>,
                                            onComplete: (Result<Unit>) -> Unit) {
        // Neither the notification update nor its error path touches plans or the notice; the
        // result goes only to onComplete.
        userService.loadUser({ user ->
            careRepository.setNotificationChannels(user.id, user.mainMsisdn, planId, balanceLabel, balanceGroups, onComplete)
        }, { onComplete(Result.failure(ApiError(R.id.error_unauthorized_user))) })
    }

    override fun updatePlanLabel(planId: String, label: String?, onResult: (Result<Unit>) -> Unit) {
        userService.loadUser({ user ->
            careRepository.updatePlanLabel(user.id, user.mainMsisdn, planId, label, onResult)
        }, { onResult(Result.failure(ApiError(R.id.error_unauthorized_user))) })
    }

    /**
     * When the state is LoggedIn, plans load from the repository with ResultHandler(this). When it
     * is Failed, the cached list is refreshed and the notice cleared. Any other state leaves plans
     * and notice unchanged.
     */
    override fun reset() {
        userService.loadUser({ user ->
            // load plans according to the current authentication state
            when (authenticationService.stateLiveData.value) {
                is AuthenticationStatus.LoggedIn -> careRepository.loadPlans(user.id, user.mainMsisdn, ResultHandler(this))
                is AuthenticationStatus.Failed -> {
                    // This reuses the known plans, or fetches them once if none exist, instead of
                    // a full repository load.
                    refreshPlans()
                    mutableNotice.setValueOnMain(null)
                }
                else -> {}
            }
        }, {
            // With no user, observers see an empty list rather than the previous user's plans.
            mutablePlans.setValueOnMain(emptyList())
            mutableNotice.setValueOnMain(null)
        })
    }

    override fun loadConsumptionPlan(planId: String,
                                     onCache: (ConsumptionPlan) -> Unit,
                                     onComplete: (Result<ConsumptionPlan>) -> Unit) {
        // fetchPlans loads the user again itself, so PlanSelectAction receives the plan list from
        // that second lookup.
        userService.loadUser({ user ->
            fetchPlans(PlanSelectAction(this, planId, user, onCache, onComplete))
        }, {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }

    override fun loadServiceInfo(planId: String, phone: String?, onComplete: (Result<String>) -> Unit) {
        userService.loadUser({ user ->
            val resolved = phone?.takeUnless(String::isBlank)
            careRepository
                .updateServiceSettings(user.id, user.mainMsisdn, planId, resolved
                    , ForwardStringResult(this, onComplete, resolved))
        }, {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }

    override fun unsubscribeOption(planId: String, option: Option, onComplete: (Result<Unit>) -> Unit) {
        // The lookup happens before loading the user so that the error path can log the plan as
        // well. It is null when no plans are loaded or no id matches, and the log then uses an
        // empty name.
        val targetPlan = plans.value?.firstOrNull { plan -> plan.id == planId }
        userService.loadUser({ user ->
            careRepository.deactivateOption(user.id, user.mainMsisdn, planId, option, PostFeatureEvent(onComplete, this, option, targetPlan))
        }, {
            val error = ApiError( R.id.error_unauthorized_user)
            logOptionDeactivationError(option, targetPlan, error)
            onComplete(Result.failure(error))
        })
    }

    override fun loadOptionList(planId: String, optionType: OfferCategory?, onComplete: (Result<List<Option>>) -> Unit) {
        userService.loadUser({ user ->
            careRepository.loadOptions(user.id, user.mainMsisdn, planId, optionType, onComplete)
        }, {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }

    override fun loadEmergencyServiceList(planId: String, type: BalanceKind, onComplete: (Result<List<EmergencyService>>) -> Unit) {
        userService.loadUser({ user ->
            careRepository.loadEmergencyServices(user.id, user.mainMsisdn, planId, type, onComplete)
        }, {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }

    override fun getPlans(): List<Plan>? {
        var result: List<Plan>? = null

        // result is set only if loadUser runs the success callback before returning; otherwise, or
        // when there is no user, this returns null.
        userService.loadUser({ user ->
            result = careRepository.getCachedPlans(user.id, user.mainMsisdn)
        }, {
        })
        return result
    }

    override fun changeOption(planId: String,
                              option: Option,
                              duration: OptionDuration?,
                              confirm: Boolean,
                              onComplete: (Result<Unit>) -> Unit) {
        // Same lookup as in unsubscribeOption, used by PostBalanceEvent and by the error log
        // below.
        val targetPlan = plans.value?.firstOrNull { plan -> plan.id == planId }
        userService.loadUser({ user ->
            careRepository.activateOption(user.id, user.mainMsisdn, planId, option, duration, confirm, PostBalanceEvent(onComplete, this, option, targetPlan))
        }, {
            val error = ApiError( R.id.error_unauthorized_user)
            logOptionActivationError(option, targetPlan, error)
            onComplete(Result.failure(error))
        })
    }

    override fun fetchPlans(onComplete: (Result<List<Plan>>) -> Unit) {
        // Also the internal fetch used by refreshPlans and loadConsumptionPlan, so these all share
        // the same unauthorized-user failure.
        userService.loadUser({ user ->
            careRepository.loadAvailablePlans(user.id, user.mainMsisdn, onComplete)
        }, {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }

    override fun updateEmergencyService(planId: String, service: EmergencyService, onComplete: (Result<Unit>) -> Unit) {
        // A null plan here leads to empty plan names in the emergency error event.
        val targetPlan = plans.value?.firstOrNull { plan -> plan.id == planId }
        userService.loadUser({ user ->
            careRepository.changeEmergencyService(user.id, user.mainMsisdn, planId, service, EmergencyServiceReporter(onComplete, this, service, targetPlan))
        }, {
            val error = ApiError( R.id.error_unauthorized_user)
            logEmergencyActivationError(service, targetPlan, error)
            onComplete(Result.failure(error))
        })
    }

    override fun observePlans(): LiveData<List<Plan>> {
        return plans
    }

    // fetch plans once when none are known yet, otherwise re-emit the current list
    private fun refreshPlans() {
        val existing = plans.value
        when {
            // A null list and an empty list are treated alike; either case starts a fetch unless
            // one is already marked as loading.
            existing.isNullOrEmpty() -> {
                if (!loading) {
                    loading = true
                    fetchPlans(LoadingStateReset(this))
                }
            }
            else -> mutablePlans.notifyObservers()
        }
    }

    /**
     * A DATA service is reported as EmergencyServiceType.DATA and every other type as CREDIT. A
     * missing error message or plan name becomes an empty string, and the category comes from
     * getPlanCategory on the nullable plan.
     */
    internal fun logEmergencyActivationError(service: EmergencyService, targetPlan: Plan?, error: ApiError?) {
        analytics?.logError(EmergencyActivationErrorEvent(
                error?.message ?: "",
                service.name,
                if (service.type == BalanceKind.DATA) EmergencyServiceType.DATA else EmergencyServiceType.CREDIT,
                targetPlan?.name ?: "",
                targetPlan.getPlanCategory()))
    }

    /**
     * The offer type is derived from the option through OptionOfferTypeKt.toOfferType; the other
     * fields follow the same empty-string fallbacks as the emergency log.
     */
    internal fun logOptionActivationError(option: Option, targetPlan: Plan?, error: ApiError?) {
        analytics?.logError(OptionActivationErrorEvent(
                error?.message ?: "",
                option.name,
                OptionOfferTypeKt.toOfferType(option),
                targetPlan?.name ?: "",
                targetPlan.getPlanCategory()))
    }

    /**
     * Unlike the activation event, this one carries no offer type, only the error message, option
     * name, plan name and category.
     */
    internal fun logOptionDeactivationError(option: Option, targetPlan: Plan?, error: ApiError?) {
        analytics?.logError(OptionDeactivationErrorEvent(
                error?.message ?: "",
                option.name,
                targetPlan?.name ?: "",
                targetPlan.getPlanCategory()))
    }
}
