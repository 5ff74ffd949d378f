/*
 * Kodein module that imports the shared authentication module once. It binds
 * HackAuthenticationMethod as a singleton and HackAuthenticationViewModel as a provider tagged
 * with its class name. Because of that, every view-model retrieval builds a new instance, while
 * all of them share one method and its config.
 */
package app.login.hack

import app.auth.di.AuthenticationModule.authenticationModule
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal object HackAuthenticationModule {

    object HackAuthenticationModuleDefinition : (Kodein.Builder) -> Unit {
        override fun invoke(builder: Kodein.Builder) {
            with(builder) {
                importOnce(authenticationModule)
                bind<HackAuthenticationMethod>() with singleton(creator = HackAuthenticationProvider)
                bind<HackAuthenticationViewModel>(tag = HackAuthenticationViewModel::class.java.name) with provider(HackViewModelProvider)
            }
        }
    }

    val module = Kodein.Module(name = "hackAuthenticationModule",  init = HackAuthenticationModuleDefinition)
    /**
     * The val module already produces a getModule() getter on the JVM, so this function takes
     * another JVM name to avoid a clash.
     */
    @JvmName("getModuleDefinition")
    fun getModule(): Kodein.Module {
        return module
    }
}
