/*
 * Loads the options of one plan through CareService and exposes them, with a task state and an
 * error, as LiveData for a screen. Set planId, and optionsFilter if needed, before calling
 * fetchOptions. The loaded list keeps only options that can still be activated. It then flows
 * through OptionCategoryFilter into filteredOptions and through OptionNamesMapper into categories.
 * A list that is already loaded is reused, and no second request is made.
 */
package app.consumption.options

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.care.plans.model.CareService
import app.care.plans.model.OfferCategory
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import app.ui.base.TaskState
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.Option
import java.util.Comparator

class CareOptionsViewModel internal constructor(private val careService: CareService) :
    ViewModel() {

    var planId: String? = null
    var category: String? = null
    var optionsFilter: OfferCategory? = null

    class CategoryComparator : Comparator<String> {
        override fun compare(a: String?, b: String?): Int {
            // Null or blank strings sort after every non-blank one, and two blanks count as equal.
            // For example, compare("", "Data") gives 1, so the blank goes last, while
            // compare("Data", "Voice") uses plain String order.
            return if (a.isNullOrBlank() && b.isNullOrBlank()) 0 else if (a.isNullOrBlank()) 1 else if (b.isNullOrBlank()) -1 else a.compareTo(b)
        }
    }

    val categoryComparator = CategoryComparator()

    val state: MutableLiveData<TaskState> = MutableLiveData<TaskState>().apply {
        value = TaskState.NOT_STARTED
    }

    val stateLive: LiveData<TaskState> = state

    private val optionsMutable = MutableLiveData<List<Option>>()

    val options: MutableLiveData<List<Option>> = optionsMutable

    val filteredOptions: LiveData<List<Option>> = options.map { OptionCategoryFilter(this).apply(it) as List<Option> }

    val categories: LiveData<List<String>> = filteredOptions.map { OptionNamesMapper(this).apply(it) as List<String> }

    private val errorMutable = MutableLiveData<ApiError>()

    val error: LiveData<ApiError> = errorMutable

    fun fetchOptions() {
        // Once a list is loaded, only the state is set back to DONE.
        if (optionsMutable.value == null) {
            val optionId = planId

            // Without a plan id no request can be built, so the not-found error and FAILED are
            // posted before any call.
            if (optionId == null) {
                errorMutable.setValueOnMain(ApiError(R.id.error_care_options_object_not_found))
                state.setValueOnMain(TaskState.FAILED)
                return
            }

            state.setValueOnMain(TaskState.ON_GOING)
            // The callback first posts the error, with its code run through ErrorCodeMapper. On
            // success that error is null, which clears an earlier one. The callback then sets the
            // state from the Result.
            careService.loadOptionList(
                optionId,
                optionsFilter
            ) { result ->
                errorMutable.setValueOnMain(result.errorOrNull()?.map(ErrorCodeMapper))

                result.getOrNull()?.run {
                    optionsMutable.setValueOnMain(
                        this.filter {
                            // Only options that are activable and NOT_ACTIVATED reach
                            // optionsMutable.
                            it.isActivable && it.status == Option.ActivationStatus.NOT_ACTIVATED
                        }
                    )
                    state.setValueOnMain(TaskState.DONE)
                }

                // exceptionOrNull is non-null only on failure, so exactly one of DONE or FAILED is
                // posted.
                result.exceptionOrNull()?.run {
                    state.setValueOnMain(TaskState.FAILED)
                }
            }
        } else {
            state.setValueOnMain(TaskState.DONE)
        }
    }
}
