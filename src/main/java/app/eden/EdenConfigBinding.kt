/*
 * Singleton creator for the tagged EdenClient. It builds the client from the Context, the
 * edenConfiguration of DashboardSettings, the InterceptorRouter tagged "EdenAuthInterceptor" and
 * the ConnectivityChecker.
 */
package app.eden

import android.content.Context
import app.config.DashboardSettings
import app.auth.flow.AuthPreferencesStore
import app.core.ConnectivityChecker
import eden.api.EdenClient
import eden.client.InterceptorRouter
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

/**
 * AuthPreferencesStore is fetched with instanceOrNull, so the client still gets built, with null,
 * when no store is bound; the other dependencies must be bound or resolution fails.
 */
val EdenConfigBinding: NoArgSimpleBindingKodein<Any?>.() -> EdenClient = {
    val omnisConfiguration: DashboardSettings by kodein.instance()
    val ctx: Context = instance()
    EdenClient(
            ctx,
            omnisConfiguration.edenConfiguration,
            instance<InterceptorRouter>(tag = "EdenAuthInterceptor"),
            instanceOrNull<AuthPreferencesStore>(),
            networkManager = instance<ConnectivityChecker>()
    )
}
