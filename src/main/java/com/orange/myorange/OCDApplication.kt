/*
 * Supplies the app's configuration object and its dependency-injection modules. The module list
 * joins the inherited kodeinModules, an authentication group picked by backend, and a fixed tail
 * of feature modules.
 */
package com.orange.myorange

import analytics.provider.NorleNorModule
import app.AppEnvironment
import app.LoggingApplication
import app.OcdConfig
import app.config.DashboardSettings
import app.config2.BackendConfig
import app.invoice.di.MitanixModule
import app.login.hack.HackAuthenticationModule
import app.rating.ratingModule
import app.topup.TopupModule
import app.ui.implicit.ImplicitAuthenticationModule
import app.ui.mobileconnect.MobileConnectModule
import app.mobile.common.universe.cynovo.CynoVoDi
import org.kodein.di.Kodein

class OCDApplication : LoggingApplication(){

    private val coreModules = listOf(
        ImplicitAuthenticationModule.module,
        MobileConnectModule.moduleDefinition,
        HackAuthenticationModule.module)

    private val optionalModules = listOf(
        ImplicitAuthenticationModule.module,
        MobileConnectModule.moduleDefinition)

    override val appConfig: DashboardSettings
        get() = kodeinHolder

    private val kodeinHolder = OcdConfig()

    /**
     * Reading AppEnvironment.environment with !! throws if it is still null when this property
     * initializes. Only the INTEGRATION backend gets coreModules, the one list that adds
     * HackAuthenticationModule; every other backend gets optionalModules.
     */
    override val modules: List<Kodein.Module> =
        kodeinModules + (if (AppEnvironment.environment!!.backend != BackendConfig.Backend.INTEGRATION) optionalModules else coreModules) + listOf(ratingModule, com.orange.omnis.feature.search.searchModule, TopupModule.module, CynoVoDi.module, MitanixModule.module, NorleNorModule.module)
}
