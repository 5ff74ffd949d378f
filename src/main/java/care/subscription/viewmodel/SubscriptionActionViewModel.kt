/*
 * Subscribes a chosen option on a consumption plan and reports the task state and error. Callers
 * supply the plan and option through onPlanLoaded, onOptionLoaded or loadPlan. Two
 * forever-observers watch both values and start subscribe on their own once the option is free and
 * the plan is present. subscribe calls CareService.changeOption and moves subscriptionState from
 * NOT_STARTED through ON_GOING to DONE or FAILED. Errors from loading and from subscribing share
 * the one error LiveData.
 */
package care.subscription.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.care.plans.model.CareService
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import app.ui.base.TaskState
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option

class SubscriptionActionViewModel(
    userService: UserSession,
    private val careService: CareService
) : ViewModel() {
    val msisdn: LiveData<String?> = userService.userLiveData.map { UserNameMapper.INSTANCE.apply(it) as String? }

    private val subscriptionMutable = MutableLiveData<TaskState>().apply {
        value = TaskState.NOT_STARTED
    }

    val subscriptionState: LiveData<TaskState> = subscriptionMutable

    val selectedOptionMutable = MutableLiveData<Option?>()

    val selectedOption: LiveData<Option?> = selectedOptionMutable

    /**
     * Null posts are ignored, so clearing the option starts nothing.
     */
    private inner class OptionObserver : Observer<Option?> {
        override fun onChanged(t: Option?) {
            if (t != null) {
                refreshIfReady()
            }
        }
    }

    private inner class PlanObserver : Observer<ConsumptionPlan?> {
        override fun onChanged(t: ConsumptionPlan?) {
            if (t != null) {
                refreshIfReady()
            }
        }
    }

    private val optionObserver = OptionObserver()

    private val planObserver = PlanObserver()

    val consumptionPlanMutable = MutableLiveData<ConsumptionPlan?>()

    /*
    * A free option is subscribed to right away, once both the option and the plan are loaded.
    */
    private fun refreshIfReady() {
        // Runs on every non-null post of either value; a subscription already running or done
        // is not started again.
        val state = subscriptionMutable.value
        if (state == TaskState.ON_GOING || state == TaskState.DONE) {
            return
        }
        // For example, a free option posted before its plan does nothing yet, and the plan
        // observer retries when the plan arrives. A paid option never starts here, so subscribe
        // must be called for it.
        if (selectedOption.value?.isFree() == true && consumptionPlanMutable.value != null) {
            subscribe()
        }
    }

    /**
     * Passed to changeOption as its last argument. onPlanLoaded replaces it with fromNow.
     */
    var autoRenew = true

    /**
     * init follows both LiveData fields in declaration order, so both already exist when observed.
     */
    init {
        selectedOption.observeForever(optionObserver)
        consumptionPlanMutable.observeForever(planObserver)
    }

    override fun onCleared() {
        selectedOption.removeObserver(optionObserver)
        consumptionPlanMutable.removeObserver(planObserver)
    }

    val errorMutable = MutableLiveData<ApiError>()

    val error: LiveData<ApiError> = errorMutable

    /** The plan, the option and the timing handed over by the caller. */
    fun onPlanLoaded(plan: ConsumptionPlan, option: Option?, fromNow: Boolean) {
        // The option is posted before the plan, and each post may reach refreshIfReady. Once
        // ON_GOING is set, the state check there stops a second start.
        autoRenew = fromNow
        selectedOptionMutable.setValueOnMain(option)
        consumptionPlanMutable.setValueOnMain(plan)
    }

    fun onOptionLoaded(option: Option?) = selectedOptionMutable.setValueOnMain(option)

    /** Loads the plan of the given id; its errors show as the subscription error. */
    fun loadPlan(planId: String) = careService.loadConsumptionPlan(planId, { consumptionPlanMutable.setValueOnMain(it) }) {
        // Runs on each result, so success posts null and clears an earlier error. The plan itself
        // arrives through the first lambda and wakes the plan observer.
        errorMutable.setValueOnMain(it.errorOrNull()?.withCode(R.id.error_care_option_subscription))
    }

    fun subscribe() {
        // If either value is missing, the subscription fails at once with its error and no request
        // is made.
        if (consumptionPlanMutable.value == null || selectedOption.value == null) {
            errorMutable.setValueOnMain(ApiError(R.id.error_care_option_subscription))
            subscriptionMutable.setValueOnMain(TaskState.FAILED)
        } else {
            subscriptionMutable.setValueOnMain(TaskState.ON_GOING)

            // Both values were checked non-null just above. changeOption gets the plan id, the
            // option, null and autoRenew.
            careService.changeOption(
                consumptionPlanMutable.value!!.id,
                selectedOption.value!!,
                null,
                autoRenew
            ) {
                // Posted first on each result, so success clears an earlier error.
                errorMutable.setValueOnMain(it.errorOrNull()?.withCode(R.id.error_care_option_subscription))

                // Exactly one of these blocks runs: success posts DONE and failure posts FAILED.
                it.getOrNull()?.run {
                    subscriptionMutable.setValueOnMain(TaskState.DONE)
                }

                it.exceptionOrNull()?.run {
                    subscriptionMutable.setValueOnMain(TaskState.FAILED)
                }
            }
        }
    }
}
