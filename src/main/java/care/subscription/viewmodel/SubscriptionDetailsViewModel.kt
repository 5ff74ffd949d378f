package care.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiError
import app.network.setValueOnMain
import com.orange.omnis.universe.care.domain.Option
import java.util.Calendar
import java.util.Date

class SubscriptionDetailsViewModel : ViewModel() {

    val selectedOptionMutable = MutableLiveData<Option>()

    val selectedOption: LiveData<Option> = selectedOptionMutable

    /**
     * Starts at false, so the details stay hidden until the user toggles them.
     */
    val areDetailsDisplayedMutable = MutableLiveData<Boolean>().apply { value = false }

    val areDetailsDisplayed: LiveData<Boolean> = areDetailsDisplayedMutable

    private val errorMutable = MutableLiveData<ApiError>()

    val error: LiveData<ApiError> = errorMutable

    /**
     * Captured once, when the view model is created, and never changes afterwards.
     */
    val startDate: Date = Calendar.getInstance().time

    var isFirstLoad = true

    /** The option, the timing and the outcome handed over by the subscription screen. */
    fun onIntentReceived(selectedOption: Option?, isFirstLoad: Boolean, error: ApiError?) {
        selectedOptionMutable.setValueOnMain(selectedOption)
        this.isFirstLoad = isFirstLoad
        errorMutable.setValueOnMain(error)
    }
}
