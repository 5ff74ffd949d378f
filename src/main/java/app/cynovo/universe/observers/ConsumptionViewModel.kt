/*
 * Loads a consumption plan for the user's first plan and exposes screen state, plan and locale as
 * LiveData. The plan list is observed forever from init, and that observer is removed in
 * onCleared, so the two calls must stay paired. Each plan-list change loads the first plan's
 * consumption into planLiveData, which feeds the state mediator.
 */
package app.cynovo.universe.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.care.plans.model.CareService
import app.network.setValueOnMain
import app.user.UserSession
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import java.util.Locale

class ConsumptionViewModel(
        val userService: UserSession,
        val careService: CareService
) : ViewModel() {

    val planObserver = PlanListObserver()

    val planLiveData = MutableLiveData<ConsumptionPlan>()
    /**
     * Starts as EmptyState until a source emits; each of the three observers is given this
     * mediator.
     */
    val stateLiveData = MediatorLiveData<ConsumptionState>().apply {
        value = ConsumptionState.EmptyState
        addSource(userService.userLiveData, UserMissingObserver(this))
        addSource(planLiveData, ConsumptionPlanObserver(this))
        addSource(careService.state, ErrorObserver(this))
    }
    val localeLiveData: LiveData<Locale> = userService.preferredLocaleLiveData
    private val plansSource: LiveData<List<Plan>> = careService.observePlans()

    init {
         // Observe all plans
        plansSource.observeForever(planObserver)
    }

    override fun onCleared() {
        plansSource.removeObserver(planObserver)
        super.onCleared()
    }

    inner class PlanListObserver : Observer<List<Plan>?> {
        override fun onChanged(plans: List<Plan>?) {
            plans?.firstOrNull()?.let {
                // Only the first plan is loaded, and a null or empty list loads nothing. Both
                // callbacks post to planLiveData through setValueOnMain.
                careService.loadConsumptionPlan(it.id, { result -> planLiveData.setValueOnMain(result) }, { error -> planLiveData.setValueOnMain(error.getOrNull()) })
            }
        }
    }
}
