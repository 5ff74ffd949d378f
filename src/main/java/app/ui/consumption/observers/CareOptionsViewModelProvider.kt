/*
 * Kodein provider function that builds a new CareOptionsViewModel on each call, resolving its
 * single constructor argument from the container by type.
 */
package app.ui.consumption.observers

import app.consumption.options.CareOptionsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object CareOptionsViewModelProvider : (NoArgBindingKodein<Any?>) -> CareOptionsViewModel {

    override fun invoke(binding: NoArgBindingKodein<Any?>): CareOptionsViewModel =
        CareOptionsViewModel(binding.instance())
}
