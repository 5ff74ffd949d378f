package app.invoices.data2

import app.care.plans.model.CarePlansViewModel
import app.care.plans.model.CareService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

internal object CareServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> CareService {
    /**
     * The care service is the plans view model, built from the care API, the user session, the
     * authentication service and the optional analytics tracker.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): CareService = with(binding) {
        CarePlansViewModel(instance(), instance(), instance(), instanceOrNull())
    }
}
