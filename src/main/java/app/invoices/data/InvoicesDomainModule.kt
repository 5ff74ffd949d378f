/*
 * Kodein module that binds InvoicesService to one shared InvoicesServiceImpl, whose repository and
 * user session come from other bindings, plus a singleton InvoicesModuleList.
 */
package app.invoices.data

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val invoicesDomainModule = Kodein.Module(name = "invoicesDomainModule") {

    // services
    bind<InvoicesService>() with singleton {
        InvoicesServiceImpl(
                invoicesRepository = instance(),
                userService = instance())
    }

    bind<InvoicesModuleList>() with singleton { InvoicesModuleList() }
}
