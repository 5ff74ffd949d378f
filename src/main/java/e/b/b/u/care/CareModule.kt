package e.b.b.u.care

import org.kodein.di.Kodein
import app.care.data.CareDataModules
import app.care.plans.model.CareDomainModules
import app.ui.consumption.observers.careUiModule
import app.invoices.di.InvoicesModule
import app.validity.ValidityModules

object CareModule {
    val careModule = Kodein.Module("careModule") {

        // Care data, domain and UI bindings are combined with the invoice and validity modules
        // into careModule.
        importAll(CareDataModules.module, CareDomainModules.careDomainModule, careUiModule)

        import(InvoicesModule.invoicesModule)

        import(ValidityModules.validityModule)

        import(com.orange.omnis.feature.changemyplan.ui.changeMyPlanModule)
    }
}
