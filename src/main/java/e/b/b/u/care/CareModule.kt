/*
 * Gathers the care feature's data, domain, UI, invoices, validity and plan-change Kodein modules
 * into one module. It also binds ValidityProvider as a singleton built from two injected
 * instances.
 */
package e.b.b.u.care

import org.kodein.di.Kodein
import app.care.data.CareDataModules
import app.care.plans.model.CareDomainModules
import app.ui.consumption.observers.careUiModule
import app.invoices.di.InvoicesModule
import app.validity.ValidityModules
import app.validity.CareValidityProvider
import app.validity.ValidityProvider
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object CareModule {
    val careModule = Kodein.Module("careModule") {

        // importAll takes several modules in a single call.
        importAll(CareDataModules.module, CareDomainModules.careDomainModule, careUiModule)

        import(InvoicesModule.invoicesModule)

        import(ValidityModules.validityModule)

        import(com.orange.omnis.feature.changemyplan.ui.changeMyPlanModule)
        // The line's validity comes from the self-care API (the plan date of the main line).
        bind<ValidityProvider>() with singleton { CareValidityProvider(instance(), instance()) }
    }
}
