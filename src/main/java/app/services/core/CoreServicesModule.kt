package app.services.core

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object CoreServicesModule {
/**
 * This module provides the core services implementations to Kodein.
 */
val module = Kodein.Module("coreServicesModule") {
    // Every SmsService injection shares the one instance chosen by ServiceSelector.
    bind<SmsService>() with singleton(creator = ServiceSelector)
}
}
