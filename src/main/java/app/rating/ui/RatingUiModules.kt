/*
 * Exposes the rating UI bindings as a named Kodein module, as a static field for Java callers.
 */
package app.rating.ui

import org.kodein.di.Kodein

internal object RatingUiModules {
    @JvmField
    val RATING_UI_MODULE = Kodein.Module("ratingUiModule", init = RatingUiModuleInit)
}
