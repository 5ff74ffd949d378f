package app.invoices.data2

import app.config.OmnisConfiguration
import app.http.ApiFactory
import app.network.baseUrlOf
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein singleton creator that builds the Eden-backed InvoicesClient from configuration plus
 * values supplied by the EdenHttpClient factory.
 */
internal object InvoicesClientFactory : (NoArgSimpleBindingKodein<Any?>) -> InvoicesClient {

    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): InvoicesClient = with(binding) {
        val edenHttpClient: ApiFactory by kodein.instance("EdenHttpClient")
        val omnisConfiguration: OmnisConfiguration by kodein.instance()

        val httpConfiguration = omnisConfiguration.eden.httpConfiguration
        // A missing base URL yields an empty string instead of failing construction.
        val baseUrl = baseUrlOf(omnisConfiguration.eden) ?: ""

        // With Map plus, EdenHttpClient entries override configured headers or query parameters
        // sharing a key.
        InvoicesClient(
            baseUrl,
            (httpConfiguration?.headers ?: emptyMap()) + edenHttpClient.headers(),
            (httpConfiguration?.queryParameters ?: emptyMap()) + edenHttpClient.queryParameters(),
            instance("EdenAuthInterceptor"),
            instance()
        )
    }

}
