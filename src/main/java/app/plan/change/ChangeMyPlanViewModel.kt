/*
 * Holds a plan-change screen's state as LiveData: loadPlans asks planRepository for the plans of
 * consumptionPlan, then reports progress in loadState, the list in plans and failures through
 * showError, with every update going through setValueOnMain. Set consumptionPlan and the lateinit
 * fields these methods touch, including planRepository and analytics, before calling either
 * method.
 */
package app.plan.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import com.orange.omnis.domain.user.Plan
import app.plan.service.PlanService
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry
import com.orange.omnis.universe.care.domain.ConsumptionPlan

class ChangeMyPlanViewModel : ViewModel() {

    enum class LoadState {
        NOT_STARTED,
        ON_GOING,
        FAILED,
        SUCCESS,
        DONE,
        EMPTY,
        SELECTED
    }

    var consumptionPlan: ConsumptionPlan? = null

    fun loadPlans() {
        // Copied to a local val so the null check smart-casts, because a mutable property cannot
        // be smart-cast.
        val consumptionPlan = consumptionPlan
        if (consumptionPlan != null) {
            loadState.setValueOnMain(LoadState.ON_GOING)
            planRepository.loadPlans(consumptionPlan.id) { result ->
                if (result.isSuccess) {
                    val availablePlans = ArrayList<Plan>()
                    for (phoneData in result.getOrNull() ?: emptyList()) {
                        availablePlans.add(phoneData)
                    }
                    // A null or empty success list ends in EMPTY and leaves plans unchanged.
                    if (availablePlans.size == 0) {
                        loadState.setValueOnMain(LoadState.EMPTY)
                    } else {
                        plans.setValueOnMain(availablePlans)
                        loadState.setValueOnMain(LoadState.SUCCESS)
                    }
                }
                // On failure the error is shown before loadState becomes FAILED.
                result.exceptionOrNull()?.let {
                    showError(result.errorOrNull())
                    loadState.setValueOnMain(LoadState.FAILED)
                }
            }
        } else {
            // With no consumptionPlan no request is made and no error is posted.
            loadState.setValueOnMain(LoadState.FAILED)
        }
    }

    lateinit var loadState: MutableLiveData<LoadState>

    lateinit var purchaseState: MutableLiveData<LoadState>

    lateinit var omnisError: MutableLiveData<ApiError>

    lateinit var omnisErrorLive: LiveData<ApiError>

    lateinit var errorCode: MutableLiveData<DisplayableError>

    lateinit var errorCodeLive: LiveData<DisplayableError>

    lateinit var plans: MutableLiveData<List<Plan>>

    lateinit var plansLive: LiveData<List<Plan>>

    lateinit var selectedPlan: MutableLiveData<Plan>

    lateinit var selectedPlanLive: LiveData<Plan>

    lateinit var networkOn: MutableLiveData<Boolean>

    lateinit var networkOnLive: LiveData<Boolean>

    lateinit var planRepository: PlanService

    lateinit var analytics: DisplayableErrorRegistry

    fun setNetworkOn(networkOn: Boolean) {
        this.networkOn.setValueOnMain(networkOn)
    }

    /**
     * A null error sets both LiveData to null, which clears any shown error; otherwise the
     * displayable error is looked up in analytics by the error's key.
     */
    fun showError(omnisErrorResult: ApiError?) {
        omnisError.setValueOnMain(omnisErrorResult)
        errorCode.setValueOnMain(omnisErrorResult?.let { analytics.find(omnisErrorResult.key) })
    }
}
