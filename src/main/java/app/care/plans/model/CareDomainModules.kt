package app.care.plans.model

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object CareDomainModules {
    /**
     * Both bindings are singletons, so every injection shares one instance built from the injected
     * client and scope.
     */
    val careDomainModule = Kodein.Module(name = "careDomainModule") {

        bind<MoneyRepository>() with singleton {

            MoneyRepository(
                client = instance(),
                scope = instance()
            )
        }
        bind<HttpRequest>() with singleton {

            HttpRequest(
                client = instance(),
                scope = instance()
            )
        }
    }

}
