/*
 * Assembles the AceRepository singleton from the container's AceApi, the application Context and
 * the catalog section of the dashboard settings.
 */
package ace.repository

import android.content.Context
import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AceRepositoryFactory : (NoArgSimpleBindingKodein<Any?>) -> AceRepository {

    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): AceRepository {
        // Resolved lazily on first access to aceConfiguration below.
        val omnisConfiguration: DashboardSettings by singleton.kodein.instance()
        val aceApi: AceApi = singleton.instance()
        val applicationContext: Context = singleton.instance()
        return AceRepository(
            aceApi = aceApi,
            context = applicationContext,
            catalogResources = omnisConfiguration.aceConfiguration
        )
    }
}
