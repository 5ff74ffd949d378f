/*
 * Holds one consumption plan and the data that hangs off it for the balances card. fetchPlan loads
 * the plan through CareService, and each plan that is set triggers loads of its subplans into a
 * shared list. The plan's type selects a care configuration, which drives the bottom menu and
 * whether validity is fetched. Two observers registered forever in init keep these chains running
 * whether or not any screen observes them. Values from service callbacks are published with
 * setValueOnMain.
 */
package app.care.consumption.balances

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.config.CareConfiguration
import app.config.CareFeaturesConfiguration
import app.config.ValidityOfferType
import app.core.ApiError
import app.user.UserSession
import app.ui.components.menu.MenuFeature
import ace.model.AceCatalog
import ace.model.AceViewModel
import app.care.plans.model.CareService
import app.network.errorOrNull
import app.network.notifyObservers
import app.network.setValueOnMain
import app.validity.ValidityData
import app.validity.ValidityLoader
import com.orange.omnis.universe.care.domain.ConsumptionPlan

class ConsumptionBalancesViewModel(
  private val careService: CareService,
  aceService: AceViewModel,
  private val userService: UserSession,
  private val validityService: ValidityLoader,
  private val careConfiguration: CareConfiguration) : ViewModel() {

  /**
   * Set while a validity fetch is pending, so configuration changes arriving meanwhile start no
   * second fetch.
   */
  private var isPlanLoading: Boolean = false

  private val mutableConsumptionPlan = MutableLiveData<ConsumptionPlan>()
  val consumptionPlan: LiveData<ConsumptionPlan> = mutableConsumptionPlan

  private val mutableLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = mutableLoading

  private val mutablePlans = MutableLiveData<MutableList<ConsumptionPlan>>(mutableListOf())
  val plans: LiveData<MutableList<ConsumptionPlan>> = mutablePlans

  private val mutableValidity = MutableLiveData<ValidityData>()
  val validity: LiveData<ValidityData> = mutableValidity

  val careFeaturesConfiguration: LiveData<CareFeaturesConfiguration> = consumptionPlan.map {
    careConfiguration.getConfiguration(it?.type)
  }
  /**
   * Yields null whenever no current plan is held.
   */
  val bottomMenuItems: LiveData<List<MenuFeature>?> = careFeaturesConfiguration.map {
    it.takeIf { consumptionPlan.value != null }?.bottomMenuItems
  }

  @JvmField val mutableRefreshing = MutableLiveData(false)
  val refreshing: LiveData<Boolean> = mutableRefreshing

  val balances: LiveData<List<AceCatalog>> = aceService.items

  @JvmField val mutableAceState = MutableLiveData<ApiError>()
  val aceState: LiveData<ApiError> = mutableAceState

  // The same data under the names the card's main-balances binding reads.
  @JvmField val menuItems: LiveData<List<MenuFeature>?> = bottomMenuItems
  @JvmField val validityData: LiveData<ValidityData> = validity
  @JvmField val isLoadingConsumptionPlan: LiveData<Boolean> = isLoading
  @JvmField val error: LiveData<ApiError> = aceState
  @JvmField val areAllPlansRetrieved: LiveData<Boolean> = refreshing
  @JvmField val subplans: LiveData<MutableList<ConsumptionPlan>> = plans

  private val consumptionPlanObserver = ConsumptionPlanObserver()
  private val careFeaturesObserver = CareFeaturesObserver()

  /**
   * observeForever keeps consumptionPlan and the mapped configuration active for the view model's
   * whole life, so subplans and validity load even with no UI observer.
   */
  init {
    consumptionPlan.observeForever(consumptionPlanObserver)
    careFeaturesConfiguration.observeForever(careFeaturesObserver)
  }

  fun setPlan(consumptionPlan: ConsumptionPlan) {
    mutableConsumptionPlan.setValueOnMain(consumptionPlan)
  }

  /**
   * A call made while isLoading is true is dropped. A plan reaching either callback goes to
   * setPlan; only the second callback, which gets a result, publishes the mapped error (null on
   * success) and clears the loading flag.
   */
  fun fetchPlan(planId: String) {
    if (isLoading.value != true) {
      mutableLoading.setValueOnMain(true)
      careService.loadConsumptionPlan(planId, { setPlan(it) }) { result ->
        result.onSuccess { setPlan(it) }
        mutableAceState.setValueOnMain(result.errorOrNull()?.map(CareBalancesErrorMapper))
        mutableLoading.setValueOnMain(false)
      }
    }
  }

  /**
   * Replaces the entry with the same id or appends it. For example, with ids [1, 2], a plan with
   * id 2 overwrites index 1 and one with id 3 is added at the end. The list is changed in place,
   * so observers must be notified explicitly.
   */
  private fun updatePlan(plan: ConsumptionPlan) {
    val index = mutablePlans.value?.indexOfFirst { it.id == plan.id } ?: -1
    if (index >= 0) {
      mutablePlans.value?.set(index, plan)
    } else {
      mutablePlans.value?.add(plan)
    }
    mutablePlans.notifyObservers()
  }

  override fun onCleared() {
  }

  inner class ConsumptionPlanObserver : Observer<ConsumptionPlan> {
    override fun onChanged(plan: ConsumptionPlan) {
      plan?.let {
        // Each subplan is loaded separately, and results arrive in whatever order the service
        // answers.
        for (childPlan in it.subplans) {
          careService.loadConsumptionPlan(childPlan.id, { updatePlan(it) }) {
            it.onSuccess { plan ->
              updatePlan(plan)
            }
          }
        }
      }
    }
  }

  inner class CareFeaturesObserver : Observer<CareFeaturesConfiguration> {
    override fun onChanged(careFeaturesConfiguration: CareFeaturesConfiguration) {
      // Validity is fetched only for a FULL validity offer when the user's main MSISDN equals the
      // plan's MSISDN; two null values also count as equal. In every other case validity is
      // cleared to null.
      if (isPlanLoading.not()) {
        if (this@ConsumptionBalancesViewModel.careFeaturesConfiguration.value?.validityOffer == ValidityOfferType.FULL) {
          if (userService.userLiveData.value?.mainMsisdn == consumptionPlan.value?.msisdn) {
            isPlanLoading = true
            validityService.fetchValidity { result ->
              mutableValidity.setValueOnMain(result.getOrNull())
              isPlanLoading = false
            }
            // Returning here keeps the null reset below from overwriting the pending fetch.
            return
          }
        }
        mutableValidity.setValueOnMain(null)
      }
    }
  }
}
