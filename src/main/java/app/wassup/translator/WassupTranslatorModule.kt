/*
 * One Kodein module binds the translator API, its service and its license provider, each as a
 * singleton.
 */
package app.wassup.translator

import app.config.DashboardSettings
import eden.api.EdenClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val WassupTranslatorModule: Kodein.Module = Kodein.Module("wassupTranslatorModule") {
    bind<WassupTranslatorApi>() with singleton {
        // The API depends on the client bound under the "EdenHttpClient" tag.
        val apiHttpClient: EdenClient by kodein.instance("EdenHttpClient")
        apiHttpClient.createApi(WassupTranslatorApi::class.java)
    }
    bind<WassupTranslatorService>() with singleton {
        val omnisConfiguration: DashboardSettings by kodein.instance()
        // Reuses the singleton API bound above.
        val wassupTranslatorApi: WassupTranslatorApi = instance()
        // Resolves the configuration before the service is built
        omnisConfiguration
        WassupTranslatorService(wassupTranslatorApi)
    }
    bind<WassupTranslatorLibraries>() with singleton {
        WassupTranslatorLibraries()
    }
}
