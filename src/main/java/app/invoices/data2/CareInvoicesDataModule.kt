/*
 * Exposes the invoice bindings as a Kodein module named careInvoicesDataModule.
 */
package app.invoices.data2

import org.kodein.di.Kodein

object CareInvoicesDataModule {
    val module = Kodein.Module(
    name = "careInvoicesDataModule",
    init = InvoicesModuleBindings
)
}
