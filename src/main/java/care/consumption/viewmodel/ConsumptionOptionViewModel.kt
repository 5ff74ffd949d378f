/*
 * Holds a consumption plan and a selected option, and keeps canSubscribe in step with both.
 * optionsConfiguration is derived from the plan through PlanOptionsConfigurationMapper. Two
 * forever-observers, added in init and removed in onCleared, recompute canSubscribe when either
 * the option or the configuration changes. Each observer reads the other input's current value.
 */
package care.consumption.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.config.DashboardSettings
import app.config.OptionsConfiguration
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option

class ConsumptionOptionViewModel(val omnisConfiguration: DashboardSettings) : ViewModel() {

    val consumptionPlanMutable = MutableLiveData<ConsumptionPlan>()

    val consumptionPlan: LiveData<ConsumptionPlan> = consumptionPlanMutable

    val optionsConfiguration: LiveData<OptionsConfiguration> = consumptionPlan.map { PlanOptionsConfigurationMapper(this).apply(it) as OptionsConfiguration }

    val selectedOptionMutable = MutableLiveData<Option>()

    val selectedOption: LiveData<Option> = selectedOptionMutable

    /**
     * This is a plain field, not LiveData, so read it after a change. It keeps its last value
     * while either input is still null.
     */
    var canSubscribe = false

    private inner class SelectedOptionObserver : Observer<Option> {
        override fun onChanged(t: Option) {
            updateCanSubscribe(
                selectedOption = t,
                optionsConfiguration = optionsConfiguration.value
            )
        }
    }

    private inner class OptionsConfigObserver : Observer<OptionsConfiguration> {
        override fun onChanged(t: OptionsConfiguration) {
            updateCanSubscribe(
                selectedOption = selectedOption.value,
                optionsConfiguration = t
            )
        }
    }

    private val selectedOptionObserver = SelectedOptionObserver()
    private val optionsConfigObserver = OptionsConfigObserver()

    override fun onCleared() {
        selectedOption.removeObserver(selectedOptionObserver)
        optionsConfiguration.removeObserver(optionsConfigObserver)
    }

    private fun updateCanSubscribe(
        selectedOption: Option?,
        optionsConfiguration: OptionsConfiguration?
    ) {
        // Both inputs are needed before the flag changes. For example, a paid option with a price
        // and a configuration that allows next-billing subscription gives true, while a free
        // option gives false whatever the configuration.
        if (selectedOption != null && optionsConfiguration != null) {
            val priceOk = !selectedOption.isFree() && selectedOption.price != null
            canSubscribe = priceOk && optionsConfiguration.isSubscriptionFromNextBillingAvailable
        }
    }

    /**
     * observeForever needs no lifecycle owner, and it keeps the mapped optionsConfiguration active
     * so the mapper runs. These observers stay attached until onCleared removes them.
     */
    init {
        selectedOption.observeForever(selectedOptionObserver)
        optionsConfiguration.observeForever(optionsConfigObserver)
    }
}
