/*
 * Builds the catalog HTTP client from the dashboard settings, the Context and the connectivity
 * checker held in the container. When the settings have no catalog configuration or no HTTP client
 * configuration, it falls back to a localhost endpoint.
 */
package ace.repository

import android.content.Context
import app.config.DashboardSettings
import app.http.ApiHttpClientConfig
import app.core.ConnectivityChecker
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AceHttpClientConfigFactory : (NoArgSimpleBindingKodein<Any?>) -> AceHttpClient {

    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): AceHttpClient {
        // The delegate resolves DashboardSettings only when it is read below.
        val omnisConfiguration: DashboardSettings by singleton.kodein.instance()
        val context: Context = singleton.instance()
        val configuration: ApiHttpClientConfig = omnisConfiguration
            .aceConfiguration
            ?.httpClientConfiguration
            ?: ApiHttpClientConfig("http://localhost")
        val networkManager: ConnectivityChecker = singleton.instance()

        // No interceptor or dispatcher is passed, so AceHttpClient's null defaults apply.
        return AceHttpClient(
            context = context,
            apiHttpClientConfig = configuration,
            networkManager = networkManager
        )
    }
}
