package ace.repository

import android.content.Context
import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AceRepositoryFactory : (NoArgSimpleBindingKodein<Any?>) -> AceRepositoryImpl {

    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): AceRepositoryImpl {
        // Resolved lazily on first access to planMenuItemsConfig below.
        val omnisConfiguration: DashboardSettings by singleton.kodein.instance()
        val aceApi: AceApi = singleton.instance()
        val applicationContext: Context = singleton.instance()
        return AceRepositoryImpl(
            api = aceApi,
            context = applicationContext,
            aceConfiguration = omnisConfiguration.planMenuItemsConfig
        )
    }
}
