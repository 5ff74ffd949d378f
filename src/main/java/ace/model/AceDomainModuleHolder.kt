/*
 * Registers a Kodein module that supplies one shared AceViewModelImpl, built from the injected
 * repository and user session, and one shared AceDomainLibraries.
 */
package ace.model

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

internal object AceDomainModuleHolder {

    @JvmField
    val module = Kodein.Module("aceDomainModule") {

        // instance() resolves both constructor arguments from bindings declared outside this
        // module.
        bind<AceViewModel>() with singleton {
            AceViewModelImpl(
                aceRepository = instance(),
                userService = instance()
            )
        }

        bind<AceDomainLibraries>() with singleton { AceDomainLibraries() }
    }
}
