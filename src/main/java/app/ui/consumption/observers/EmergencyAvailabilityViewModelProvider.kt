/*
 * Kodein provider function that constructs a new EmergencyAvailabilityViewModel at every call,
 * resolving its one constructor argument from the container by the parameter's type.
 */
package app.ui.consumption.observers

import app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object EmergencyAvailabilityViewModelProvider : (NoArgBindingKodein<Any?>) -> EmergencyAvailabilityViewModel {

    override fun invoke(binding: NoArgBindingKodein<Any?>): EmergencyAvailabilityViewModel =
        EmergencyAvailabilityViewModel(binding.instance())
}
