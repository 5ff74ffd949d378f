/*
 * Builds the invoice downloader singleton from the Eden settings in DashboardSettings and the
 * headers supplied by the EdenHttpClient instance, merging client values into the configured
 * headers and query parameters.
 */
package app.invoices.data2

import app.config.DashboardSettings
import app.network.buildExposeUrl
import eden.api.EdenClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein singleton creator that builds the Eden-backed InvoiceDownloader from configuration plus
 * values supplied by the EdenHttpClient factory.
 */
internal object InvoicesClientFactory : (NoArgSimpleBindingKodein<Any?>) -> InvoiceDownloader {

    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): InvoiceDownloader = with(binding) {
        // Both values are delegated, so Kodein resolves them when they are first read below.
        val edenHttpClient: EdenClient by kodein.instance("EdenHttpClient")
        val omnisConfiguration: DashboardSettings by kodein.instance()

        val httpConfiguration = omnisConfiguration.edenConfiguration.httpClientConfiguration
        // A missing expose URL gives an empty base URL.
        val baseUrl = omnisConfiguration.edenConfiguration.buildExposeUrl() ?: ""

        // With Map plus, client entries replace configured entries that share a key.
        InvoiceDownloader(
            baseUrl = baseUrl,
            headers = (httpConfiguration?.headers ?: emptyMap()) + edenHttpClient.userAgentHeaders(),
            queryParameters = (httpConfiguration?.properties ?: emptyMap()) + edenHttpClient.appHeaders(),
            edenAuthInterceptor = instance("EdenAuthInterceptor"),
            userService = instance()
        )
    }

}
