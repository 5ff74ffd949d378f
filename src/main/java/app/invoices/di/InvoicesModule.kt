/*
 * Combines the invoices UI and domain Kodein modules into one module to register.
 */
package app.invoices.di

import app.invoice.util.invoicesUiModule
import app.invoices.data.invoicesDomainModule
import org.kodein.di.Kodein

object InvoicesModule {
    val invoicesModule = Kodein.Module("invoicesModule") {
    importAll(
        invoicesUiModule,
        invoicesDomainModule
    )
}
}
