/*
 * Kodein module that binds each Eden dependency as a singleton, built on first request by the
 * creator lambdas beside it. Consumers must use the same tag strings to reach the client and the
 * interceptor.
 */
package app.eden

import eden.api.EdenApi
import eden.api.EdenClient
import eden.client.EdenUserInfoRepository
import eden.client.InterceptorRouter
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * With silent overrides disallowed, a second binding for the same type and tag fails unless it is
 * marked as an override.
 */
val edenModule = Kodein.Module(name = "edenModule", allowSilentOverride = false) {
    bind<EdenClient>(tag = "EdenHttpClient") with singleton(creator = EdenConfigBinding)
    bind<EdenApi>() with singleton(creator = EdenApiBinding)
    bind<EdenUserInfoRepository>() with singleton(creator = EdenServiceBinding)
    bind<InterceptorRouter>(tag = "EdenAuthInterceptor") with singleton(creator = EdenInterceptorBinding)
    bind<EdenModuleProviders>() with singleton(creator = EdenProvidersBinding)
}
