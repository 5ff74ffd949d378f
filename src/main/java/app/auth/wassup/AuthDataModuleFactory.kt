/*
 * Builds the WassupAuthenticator that the authentication data module binds as
 * AuthenticationHandler. It picks an optional extra-request mapper from DashboardSettings and
 * takes the other collaborators from the container.
 */
package app.auth.wassup

import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val AuthDataModuleFactory: NoArgSimpleBindingKodein<Any?>.() -> WassupAuthenticator = {
    val configuration by kodein.instance<DashboardSettings>()
    val extraRequest = when (val config = configuration.authenticationConfiguration?.hackAuthenticationConfig) {
        // If there is no hack authentication config, the authenticator gets no extra-request
        // mapper.
        null -> null
        else -> {
            val headers = HackHeadersProvider(config.ip)
            // If an additional msisdn header name is set, MsisdnMapper wraps the headers built
            // from config.ip. Otherwise those headers are passed on their own.
            when (val headerName = config.additionalMsisdnHeader) {
                null -> headers
                else -> ExtraHeadersMapper(MsisdnMapper(headerName), headers)
            }
        }
    }
    val endpoint = configuration.edenConfiguration.httpClientConfiguration?.endpointUrl ?: ""
    WassupAuthenticator(
        endpoint,
        extraRequest,
        instance("EdenAuthInterceptor"),
        instance(),
        instance(),
        instance()
    )
}
