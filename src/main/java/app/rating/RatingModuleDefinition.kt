/*
 * Configures a Kodein builder by importing the rating UI module and the rating data module.
 */
package app.rating

import app.rating.data.ratingDataModule
import app.rating.ui.RatingUiModules
import org.kodein.di.Kodein

object RatingModuleDefinition : (Kodein.Builder) -> Unit {
    override fun invoke(m: Kodein.Builder) {
        with(m) {
            importAll(RatingUiModules.RATING_UI_MODULE, ratingDataModule)
        }
    }
}
