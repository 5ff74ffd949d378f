/*
 * Kodein binding function that assembles the invoices repository. It resolves the Eden service,
 * plan DAO, care merger and user session through type tokens, then passes them along with the Eden
 * settings taken from the dashboard configuration.
 */
package app.invoices.data2

import app.config.DashboardSettings
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object InvoicesRepositoryFactory : (NoArgSimpleBindingKodein<*>) -> InvoicesRepositoryImpl {
    override fun invoke(builder: NoArgSimpleBindingKodein<*>): InvoicesRepositoryImpl {
        // Resolved lazily: only read after the other dependencies
        val omnisConfiguration: DashboardSettings by builder.kodein.Instance(TT(ConfigProviderRef()), null)
        // dkodein resolves each instance at once, unlike the delegated kodein instance above.
        val edenService = builder.dkodein.Instance(TT(EdenServiceRef()), null)
        val consumptionPlanDao = builder.dkodein.Instance(TT(ConsumptionPlanDaoRef()), null)
        val careDataMerger = builder.dkodein.Instance(TT(CareDataMergerRef()), null)
        val userService = builder.dkodein.Instance(TT(UserServiceRef()), null)
        // Reading edenConfiguration here is what triggers resolution of the lazily bound settings.
        val edenConfig = omnisConfiguration.edenConfiguration

        return InvoicesRepositoryImpl(
            edenRepository = edenService,
            consumptionPlanDao = consumptionPlanDao,
            careDataMerger = careDataMerger,
            userService = userService,
            edenConfiguration = edenConfig
        )
    }
}
