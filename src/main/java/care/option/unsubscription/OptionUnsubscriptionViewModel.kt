package care.option.unsubscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.care.plans.model.CareService
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import app.ui.base.TaskState
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option

/**
 * Unsubscription from an active option of a plan: the screen gives the plan and the option, the
 * user confirms, the self-care API unsubscribes it.
 */
class OptionUnsubscriptionViewModel(private val careService: CareService) : ViewModel() {

    @JvmField
    val planData = MutableLiveData<ConsumptionPlan?>()

    @JvmField
    val optionData = MutableLiveData<Option?>()

    @JvmField
    val option: LiveData<Option?> = optionData

    @JvmField
    val status = MutableLiveData(TaskState.NOT_STARTED)

    @JvmField
    val state: LiveData<TaskState> = status

    @JvmField
    val error = MutableLiveData<ApiError?>()

    /** Without a plan or an option nothing is sent and the unsubscription fails. */
    fun unsubscribe() {
        val plan = planData.value
        val option = optionData.value
        if (plan == null || option == null) {
            error.setValueOnMain(ApiError(R.id.error_care_option_unsubscription))
            status.setValueOnMain(TaskState.FAILED)
            return
        }
        status.setValueOnMain(TaskState.ON_GOING)
        careService.unsubscribeOption(plan.id, option) { result ->
            error.setValueOnMain(result.errorOrNull()?.withCode(R.id.error_care_option_unsubscription))
            status.setValueOnMain(if (result.isSuccess) TaskState.DONE else TaskState.FAILED)
        }
    }
}
