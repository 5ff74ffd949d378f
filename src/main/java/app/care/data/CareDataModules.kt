/*
 * Defines a Kodein module that pulls in the Eden, care database and invoice modules, binds a
 * single CareApi backed by CareRepositoryImpl, and binds a singleton CareComponentsProvider. The
 * CareApi factory resolves its collaborators from the container and takes plan menu items and Eden
 * settings from DashboardSettings.
 */
package app.care.data

import app.care.plans.model.CareApi
import app.config.DashboardSettings
import app.eden.edenModule
import app.invoices.data2.CareInvoicesDataModule
import app.plan.store.CareDataMerger
import app.plan.store.CareDatabaseModule
import app.plan.store.ConsumptionPlanDao
import app.user.UserSession
import eden.client.EdenUserInfoRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object CareDataModules {
    val module = Kodein.Module("careDataModule") {
        // importOnce skips edenModule if the container already imported it, so other modules may
        // import it too; the other two use plain import.
        importOnce(edenModule)
        import(module = CareDatabaseModule.module)
        import(module = CareInvoicesDataModule.module)

        // Built on first request and then reused, so the configuration read here stays fixed for
        // the container's lifetime.
        bind<CareApi>() with singleton {
            // The configuration is resolved lazily through the binding's Kodein.
            val omnisConfiguration: DashboardSettings by kodein.instance()
            val client = instance<EdenUserInfoRepository>()
            val planDao = instance<ConsumptionPlanDao>()
            val merger = instance<CareDataMerger>()
            val userSession = instance<UserSession>()
            val configVals = omnisConfiguration.planMenuItems
            val edenConfig = omnisConfiguration.edenConfiguration
            CareRepositoryImpl(client, planDao, merger, userSession, configVals, edenConfig)
        }
        bind<CareComponentsProvider>() with singleton { CareComponentsProvider() }
    }
}
