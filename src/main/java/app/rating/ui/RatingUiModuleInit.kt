/*
 * Fills the rating UI Kodein module with four singleton bindings. Each one is built by its factory
 * object on first request and then reused.
 */
package app.rating.ui

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

internal object RatingUiModuleInit : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        with(builder) {
            bind<RatingPreferences>() with singleton(creator = RatingPreferencesFactory)
            // The controller's dashboard settings are read only once, when this singleton is first
            // created.
            bind<RatingController>() with singleton(creator = RatingControllerFactory)
            bind<RatingSearchKeywords>() with singleton(creator = RatingSearchKeywordsFactory)
            bind<RatingDeepLinkHandler>() with singleton(creator = RatingDeepLinkHandlerFactory)
        }
    }
}
