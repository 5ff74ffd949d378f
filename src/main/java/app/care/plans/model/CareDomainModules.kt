package app.care.plans.model

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.singleton

object CareDomainModules {
    /**
     * A singleton, so every injection shares one plans service.
     */
    val careDomainModule = Kodein.Module(name = "careDomainModule") {

        // The plans service the care screens, the dashboard and the other parts share.
        bind<CareService>() with singleton {

            CarePlansViewModel(
                careRepository = instance(),
                userService = instance(),
                authenticationService = instance(),
                analytics = instanceOrNull()
            )
        }
    }

}
