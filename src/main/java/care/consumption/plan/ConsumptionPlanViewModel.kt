/*
 * Keeps two sets of live state over one CareService: the dashboard's cards and load state, which
 * updatePlans rebuilds, and the plan screen's plan, options and label. Plan results come in
 * through onPlanResult and the options callback. Most screen values are mapped from currentPlan or
 * consumptionPlan, so they emit only after one of those is set. When an authentication service is
 * given, init attaches forever-observers to its state and to the service's plans, and onCleared
 * must detach them. refresh sets LOADING, and only updatePlans sets LOADED.
 */
package care.consumption.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import ace.model.AceViewModel
import ace.model.AceCatalog
import analytics.AnalyticsTracker
import app.auth.flow.AuthenticationState as AuthenticationService
import app.auth.flow.AuthenticationStatus
import app.care.consumption.balances.ConsumptionBalancesScreen
import app.config.CareConfiguration
import app.config.CareFeaturesConfiguration
import app.config.ValidityOfferType
import app.core.ApiError
import app.network.setValueOnMain
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.TaskState
import app.ui.components.menu.MenuFeature
import app.ui.consumption.observers.CachedPlanHandler
import app.ui.consumption.observers.CareMapper
import app.ui.consumption.observers.ConsumptionNavigator
import app.ui.consumption.observers.AuthenticationStateObserver
import app.ui.consumption.observers.PlanRefreshHandler
import app.ui.consumption.observers.PlansChangeObserver
import app.ui.dashboard.DashboardCardEntry
import app.ui.dashboard.DashboardUniverse
import app.care.plans.model.CareService
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import java.util.Date

/**
 * The care universe of the dashboard (one consumption card per plan) and the view model of the plan
 * screen (plan, sub-plans, label, active options).
 */
class ConsumptionPlanViewModel(
    careServiceModel: CareService,
    authenticationService: AuthenticationService? = null,
    displayableErrorsManager: DisplayableErrorRegistry = DisplayableErrorRegistry(emptyList()),
    private val careNavigationController: ConsumptionNavigator? = null,
    private val analyticsLogger: AnalyticsTracker? = null,
    private val position: Int = 0,
    private val optionsSource: AceViewModel?,
    private val planSettings: CareConfiguration
) : DashboardUniverse(displayableErrorsManager) {

    @JvmField val careService: CareService = careServiceModel
    @JvmField val authenticationService: AuthenticationService? = authenticationService

    // Dashboard: one card per plan while signed in
    private val cards = MutableLiveData<List<DashboardCardEntry>>()
    /**
     * Only two writers: refresh sets LOADING and updatePlans sets LOADED.
     */
    private val loadState = MutableLiveData<State>()
    /**
     * Both observers hold this view model; init attaches them only when an authentication service
     * exists, and onCleared removes them.
     */
    private val authenticationStateObserver = AuthenticationStateObserver(this)
    private val plansChangeObserver = PlansChangeObserver(this)

    // Plan screen
    @JvmField val currentPlan = MutableLiveData<Plan>()
    /**
     * plan, planListAdapterChanges, activatedOptions, showLabelEditor and editingLabel are each
     * the same object as their source under a second name, so a write through showLabelEditor
     * changes isLabelEditing.
     */
    @JvmField val plan: LiveData<Plan> = currentPlan
    @JvmField val consumptionPlan = MutableLiveData<ConsumptionPlan>()
    @JvmField val error = MutableLiveData<ApiError>()
    @JvmField val mapper = CareMapper()
    /**
     * Until currentPlan has a value this emits nothing. A plan with a null type passes null to
     * getConfiguration, and every mapping below reads fields of the result directly.
     */
    private val features: LiveData<CareFeaturesConfiguration> = currentPlan.map { planSettings.getConfiguration(it?.type) }
    @JvmField val myPlanMenuItems: LiveData<List<MenuFeature>> = features.map { it.myPlanConfiguration.myPlanMenuItems }
    @JvmField val planListAdapterChanges: LiveData<List<MenuFeature>> = myPlanMenuItems
    /**
     * The mappers here and below return Object, so each as Boolean or as Int cast throws
     * ClassCastException if a mapper returns another type.
     */
    @JvmField val displayOptionsButton: LiveData<Boolean> =
        features.map { ConsumptionStatusMapper.instance.apply(it.optionsConfiguration) as Boolean }
    @JvmField val displayActivatedOptions: LiveData<Boolean> =
        features.map { ConsumptionDetailsMapper.instance.apply(it.optionsConfiguration) as Boolean }
    @JvmField val activatedOptions: LiveData<Boolean> = displayActivatedOptions
    @JvmField val displayChangeMyPlan: LiveData<Boolean> = features.map { it.myPlanConfiguration.changePlanEnabled }
    @JvmField val validityOffer: LiveData<ValidityOfferType> = features.map { it.validityOffer }
    @JvmField val planHeader: LiveData<Int> = currentPlan.map { PlanHeaderMapper(this).apply(it) as Int }
    @JvmField val planBilling: LiveData<Int> = consumptionPlan.map { PlanBillingMapper(this).apply(it) as Int }
    @JvmField val planUsage: LiveData<Int> = consumptionPlan.map { PlanDescriptionMapper(this).apply(it) as Int }
    @JvmField val planData: LiveData<Int> = consumptionPlan.map { PlanUsageMapper(this).apply(it) as Int }
    /**
     * Fed in init from consumptionPlan through PlanOptionTextObserver; as a MediatorLiveData it
     * listens to that source only while something observes planDescription.
     */
    @JvmField val planDescription = MediatorLiveData<String>()
    @JvmField val isLabelEditing = MutableLiveData<Boolean>(false)
    @JvmField val showLabelEditor: MutableLiveData<Boolean> = isLabelEditing
    @JvmField val editingLabel: LiveData<Boolean> = isLabelEditing
    /**
     * Stays NOT_STARTED until loadSubscribedOptions runs; while it is ON_GOING, an unforced reload
     * is skipped.
     */
    @JvmField val optionsState = MutableLiveData<TaskState>(TaskState.NOT_STARTED)
    /**
     * Holds only options whose status is not NOT_ACTIVATED; null means never loaded, and that is
     * what lets an unforced load run.
     */
    @JvmField val planListUpdates = MutableLiveData<List<Option>>()
    @JvmField val optionsRefreshDate = MutableLiveData<Date>()
    @JvmField val subscribedOptionsErrorKey = MutableLiveData<Int>()
    /**
     * Without optionsSource this is an empty MutableLiveData that nothing writes, so its observers
     * never get a value.
     */
    @JvmField val aceCatalogs: LiveData<List<AceCatalog>> = optionsSource?.items ?: MutableLiveData()

    init {
        planDescription.addSource(consumptionPlan, PlanOptionTextObserver(planDescription))
        if (authenticationService != null) {
            // observeForever is not tied to a lifecycle, so these observers stay attached, and
            // keep this view model reachable, until onCleared removes them.
            authenticationService.stateLiveData.observeForever(authenticationStateObserver)
            careService.observePlans().observeForever(plansChangeObserver)
        }
    }

    override fun onCleared() {
        // The plans observer is removed even when init never added it, and LiveData ignores
        // removing an unknown observer. It only detaches if observePlans returns the same LiveData
        // that init observed.
        authenticationService?.stateLiveData?.removeObserver(authenticationStateObserver)
        careService.observePlans().removeObserver(plansChangeObserver)
    }

    override fun getCards(): LiveData<List<DashboardCardEntry>> = cards

    override fun getLoadState(): LiveData<State> = loadState

    override fun refresh() {
        // loadState stays LOADING until updatePlans accepts data.
        loadState.setValueOnMain(State.LOADING)
        careService.reset()
    }

    /**
     * Builds the cards from the plans: one per plan once signed in, none otherwise.
     */
    fun updatePlans(plans: List<Plan>?, state: AuthenticationStatus?) {
        // Any other status, null included, counts as signed out.
        val signedIn = state is AuthenticationStatus.LoggedIn || state is AuthenticationStatus.Authenticated
        // Signed in with no plans yet: cards and state stay as they are, e.g. still LOADING after
        // refresh.
        if (signedIn && plans == null) return
        // Without a navigator no card can be built, so nothing changes and LOADED is not set.
        val navigator = careNavigationController ?: return
        // Example: signed in with plans A and B gives two cards at this universe's position;
        // signed out gives an empty list even when plans are passed.
        cards.setValueOnMain(if (signedIn) plans.orEmpty().map {
            ConsumptionBalancesScreen(position, it, navigator, analyticsLogger)
        } else emptyList())
        loadState.setValueOnMain(State.LOADED)
    }

    /**
     * Result of a plan load (from the cache, then from the server), kept when it is the shown plan.
     */
    fun onPlanResult(planId: String, result: Result<ConsumptionPlan>) {
        // A result is dropped only when the shown plan has an id that differs: showing A, a result
        // for B is ignored. With no plan shown, or a shown plan without an id, any result is
        // taken.
        if (currentPlan.value?.id != null && currentPlan.value?.id != planId) return
        result.onSuccess {
            error.setValueOnMain(null)
            consumptionPlan.setValueOnMain(it)
            // The same ConsumptionPlan object goes into both, so the values mapped from either one
            // follow the loaded plan.
            currentPlan.setValueOnMain(it)
        }.onFailure {
            // A throwable that is not an ApiError becomes the generic not-found error; the plan
            // shown before stays.
            error.setValueOnMain(it as? ApiError ?: ApiError(R.id.error_object_not_found))
        }
    }

    fun loadConsumptionPlan(planId: String) {
        // Reuses the shown plan when the ids match, so its data stay visible while loading;
        // otherwise a new Plan is built from the id.
        val target = currentPlan.value?.takeIf { it.id == planId } ?: Plan(id = planId)
        // Both handlers get the same target plan.
        careService.loadConsumptionPlan(planId, CachedPlanHandler(this, target), PlanRefreshHandler(this, target))
    }

    /**
     * Loads the plan's options and keeps the active ones; a loaded list is kept unless forced.
     */
    fun loadSubscribedOptions(planId: String, force: Boolean) {
        // An unforced call returns while a load is running or once a list exists, even an empty
        // one. A forced call starts a load even while one is running.
        if (!force && (optionsState.value == TaskState.ON_GOING || planListUpdates.value != null)) return
        optionsState.setValueOnMain(TaskState.ON_GOING)
        careService.loadOptionList(planId, null) { result ->
            result.onSuccess { options ->
                subscribedOptionsErrorKey.setValueOnMain(null)
                // Example: three options, one of them NOT_ACTIVATED, leave two in the list.
                planListUpdates.setValueOnMain(options.filter { it.status != Option.ActivationStatus.NOT_ACTIVATED })
                optionsRefreshDate.setValueOnMain(Date())
                optionsState.setValueOnMain(TaskState.DONE)
            }.onFailure {
                // On failure the previous list and date stay.
                subscribedOptionsErrorKey.setValueOnMain((it as? ApiError)?.key ?: R.id.error_object_not_found)
                optionsState.setValueOnMain(TaskState.FAILED)
            }
        }
    }

    /**
     * Renames a plan (a null label removes it); the shown plan takes the new label at once.
     */
    fun updatePlanLabel(planId: String, label: String?) {
        // The labels change in place. Only currentPlan is set again, so only its observers are
        // told; values mapped from consumptionPlan keep their last output.
        consumptionPlan.value?.takeIf { it.id == planId }?.label = label
        currentPlan.value?.takeIf { it.id == planId }?.let { it.label = label; currentPlan.setValueOnMain(it) }
        // A failed update only sets error; the label already set locally stays.
        careService.updatePlanLabel(planId, label) { result ->
            result.onFailure { error.setValueOnMain(it as? ApiError ?: ApiError(R.id.error_object_not_found)) }
        }
    }
}
