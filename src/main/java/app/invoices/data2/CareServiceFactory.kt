package app.invoices.data2

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CareServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> CareService {
    /**
     * The binding is unused, since CareService takes no constructor arguments.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): CareService = CareService()
}
