package app.dashboard.listeners

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * DI module to provide the prospect UI layer.
 */
object ProspectUiModule {

    /**
     * ProspectViewModel is a singleton, so its cards and load state are shared by every consumer.
     */
    val prospectUiModule = Kodein.Module("prospectUiModule") {

        // Singleton view model with our custom creation lambda function.
        bind<@JvmSuppressWildcards ProspectViewModel>() with singleton(creator = ProspectSingletonFactory)

        // Provider of the prospect configuration view model, tagged with its class name.
        bind<@JvmSuppressWildcards ProspectConfigViewModel>(tag = ProspectConfigViewModel::class.java.name) with provider(ProspectViewModelFactory)
    }
}
