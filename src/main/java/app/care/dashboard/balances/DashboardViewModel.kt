/*
 * Holds the state of the balances dashboard for one consumption plan. Setting selectedPlan, or a
 * successful reload, updates consumptionPlan. The main balance, the configuration flags, the
 * featured and standard lists and the visibility flags all derive from it through map and
 * MediatorLiveData sources. Group changes go to careService; once stored, they are applied to the
 * in-memory plan and the featured list is rebuilt. Loading and updating errors are published
 * through errorData.
 */
package app.care.dashboard.balances

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import app.care.plans.model.BalanceCategory
import app.care.plans.model.CareService
import app.care.plans.model.ConsumptionPlanGroup
import app.config.BalancesConfiguration
import app.config.CareFeaturesConfiguration
import app.config.DashboardSettings
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date

class DashboardViewModel(private val careService: CareService, val omnisConfiguration: DashboardSettings): ViewModel() {
    private val consumptionPlanData = MutableLiveData<ConsumptionPlan>()
    val consumptionPlan: LiveData<ConsumptionPlan> = this.consumptionPlanData
    /** The plan shown, set by the screen. */
    val selectedPlan: MutableLiveData<ConsumptionPlan> = consumptionPlanData

    val mainBalance: LiveData<Balance?> = consumptionPlan.map { MainBalanceFinder.INSTANCE.apply(it) }
    val hasNegativeMainBalance: LiveData<Boolean> = mainBalance.map { NegativeBalanceMapper.INSTANCE.apply(it) as Boolean }
    val isMainBalanceBounded: LiveData<Boolean> = mainBalance.map { BoundedBalanceFilter.INSTANCE.apply(it) as Boolean }
    // The same data under the names the balances detail binding reads.
    @JvmField val isMainBalanceNegative: LiveData<Boolean> = hasNegativeMainBalance
    @JvmField val shouldDisplayMainBalanceGauge: LiveData<Boolean> = isMainBalanceBounded
    val careFeaturesConfiguration: LiveData<CareFeaturesConfiguration> = consumptionPlan.map { PlanDescriptionMapper(this).apply(it) as CareFeaturesConfiguration }
    val balancesConfiguration: LiveData<BalancesConfiguration> = careFeaturesConfiguration.map { BalancesConfigurationMapper.INSTANCE.apply(it) as BalancesConfiguration }

    val balancesSource = MediatorLiveData<List<Balance>>()

    // Same mediator as balancesSource
    val featuredBalances: MediatorLiveData<List<Balance>> = balancesSource
    val canShowFeaturedBalances: MediatorLiveData<Boolean> = MediatorLiveData()
    val standardBalances: MediatorLiveData<List<Any>> = MediatorLiveData()
    val canShowStandardBalances: MediatorLiveData<Boolean> = MediatorLiveData()
    val areOptionsAccessible = careFeaturesConfiguration.map { GroupBalancesByCategoryMapper.INSTANCE.apply(it) as Boolean }
    val displayOptionsButton: LiveData<Boolean> = areOptionsAccessible
    @Suppress("UNCHECKED_CAST")
    val lastRefreshDate: LiveData<Date> = consumptionPlan.map { EarliestDateMapper(this).apply(it) as Date? } as LiveData<Date>

    val errorData = MutableLiveData<ApiError>()
    val error: LiveData<ApiError> = this.errorData

    /**
     * A MediatorLiveData listens to its sources only while it has active observers, so these
     * observers run only while something observes the mediators.
     */
    init {
        balancesSource.addSource(consumptionPlan, PlanChangedObserver(this))
        canShowFeaturedBalances.addSource(featuredBalances, BalanceUpdateObserver(this))
        canShowFeaturedBalances.addSource(mainBalance, BalanceChangedObserver(this))
        standardBalances.addSource(consumptionPlan, PlanSelectedObserver(this))
        standardBalances.addSource(balancesConfiguration, UsageChangedObserver(this))
        canShowStandardBalances.addSource(standardBalances, BalanceListChangedObserver(this))
        canShowStandardBalances.addSource(mainBalance, BalanceUpdatedObserver(this))
    }

    /**
     * Set after each successful group change; nothing in this class resets it.
     */
    var balancesChanged: Boolean = false

    /**
     * Featured balances come first, then favourites, each in plan order. A balance carrying both
     * groups is listed in both parts. With no plan, the list is empty.
     */
    fun updateFeaturedBalances() {

        val balances = consumptionPlan.value?.balances ?: listOf()
        val featured = balances.filter { ConsumptionPlanGroup.FEATURED in it.groups }
        val favorites = balances.filter { ConsumptionPlanGroup.FAVORITE in it.groups }

        featuredBalances.setValueOnMain((featured + favorites).toList())
    }

    fun updateStandardBalances() {
        val plan = consumptionPlan.value
        val configuration = balancesConfiguration.value

        // If either the plan or its balances configuration is missing, nothing is emitted and the
        // previous list stays.
        if (plan != null && configuration != null) {
            val balances = plan.balances.filter { ConsumptionPlanGroup.STANDARD in it.groups }
            var items: List<Any> = balances

            if (configuration.groupBalancesByCategory) {
                // Without any category, balances are grouped by unit type
                val allUncategorized = balances.all { it.balanceCategory == null }
                // Example: data (no category, MB, not transferable) and sms (no category, SMS,
                // transferable) sort as sms, data. They then group into [header(null, SMS, null),
                // sms, header(null, MB, null), data], since groupBy keeps keys in order of first
                // appearance.
                val entries = balances
                        .sortedWith(BalanceComparator())
                        .groupBy {
                            // If no balance has a category, the unit type forms the header.
                            // Otherwise each category is its own key, and uncategorized balances
                            // share a default BalanceCategory().
                            if (allUncategorized) {
                                BalanceCategory(null, it.unitType, null)
                            } else it.balanceCategory
                                    ?: BalanceCategory()
                        }.flatMap { mapping ->
                            listOf(mapping.key) + mapping.value
                        }

                items = entries
            }

            standardBalances.setValueOnMain(items)
        }
    }

    fun loadConsumptionPlan() {
        val consumptionPlanData = consumptionPlan.value
        // Without a plan there is no id to reload, so the loading error is reported and
        // careService is not called.
        if (consumptionPlanData == null)
            errorData.setValueOnMain(ApiError(R.id.error_care_plan_detail_loading))
        else {
            careService.loadConsumptionPlan(consumptionPlanData.id, NoOpConsumptionPlanHandler) { r ->
                if (r.isSuccess)
                    // Replacing the plan re-runs every derived LiveData and mediator source.
                    this.consumptionPlanData.setValueOnMain(r.getOrNull())

                // Runs on failure and success alike; a null from errorOrNull replaces any earlier
                // error.
                this.errorData.setValueOnMain(r.errorOrNull()?.map(CarePlanErrorMapper))
            }
        }
    }

    fun updateFeaturedVisibility() {
        // True when there is at least one featured or favourite balance, or when a main balance
        // exists.
        canShowFeaturedBalances.setValueOnMain(featuredBalances.value.isNullOrEmpty().not() || mainBalance.value != null)
    }

    fun updateStandardVisibility() {
        // Same rule for the standard list: a non-empty list or a main balance makes it visible.
        canShowStandardBalances.setValueOnMain((standardBalances.value.takeIf { !it.isNullOrEmpty() }) != null || mainBalance.value != null)
    }

    /** Reloads the shown plan. */
    fun refresh() = loadConsumptionPlan()

    /**
     * Stores the groups of a balance (favourite or not); once stored, the balance takes them and
     * the featured list is rebuilt.
     */
    fun updateBalanceGroups(balanceName: String, groups: java.util.EnumSet<ConsumptionPlanGroup>) {
        // With no plan loaded, the change is dropped without a call or an error.
        val plan = consumptionPlan.value ?: return
        careService.updateNotificationChannels(plan.id, balanceName, groups) { result ->
            if (result.isSuccess) {
                // Every balance with this name takes the groups, whereas BalanceUpdateHandler
                // updates only the first match.
                plan.balances.filter { it.name == balanceName }.forEach { it.groups = groups }
                balancesChanged = true
                updateFeaturedBalances()
            }
            // Posted without a dashboard-specific code, unlike in BalanceUpdateHandler; a null
            // clears the previous error.
            errorData.setValueOnMain(result.errorOrNull())
        }
    }
}
