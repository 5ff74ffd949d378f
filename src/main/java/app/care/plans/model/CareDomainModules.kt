package app.care.plans.model

import org.kodein.di.Kodein

object CareDomainModules {
    /**
     * The plans service the care screens, the dashboard and the rest of the app share (CareService, a
     * CarePlansViewModel) is bound once, by the care invoices data module (CareServiceFactory),
     * which careDataModule imports.
     */
    val careDomainModule = Kodein.Module(name = "careDomainModule") {
    }

}
