package app.invoices.data2

import app.invoices.data.InvoicesRepository
import app.care.plans.model.CareService
import app.invoices.data.InvoiceDownloadRequest
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Dependency Injection module for the care "Invoices" Feature.
 */
internal object InvoicesModuleBindings : (Kodein.Builder) -> Unit {

    override fun invoke(module: Kodein.Builder) {
        with(module) {
            // Each constructor argument is resolved by type, so all five types must be bound in
            // the container.
            bind<InvoicesRepository>() with singleton {
                // InvoicesRepositoryFactory builds the repository with the Eden settings of the app's configuration.
                InvoicesRepositoryFactory(this)
            }

            // The InvoiceDownloader built by the factory is what callers get as the download request builder.
            bind<InvoiceDownloadRequest.Builder>() with singleton(creator = InvoicesClientFactory)

            bind<CareService>() with singleton(creator = CareServiceFactory)
        }
    }

}
