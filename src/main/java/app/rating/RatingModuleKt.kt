/*
 * Kodein module named ratingModule, filled by RatingModuleDefinition's imports.
 */
package app.rating

import org.kodein.di.Kodein

val ratingModule = Kodein.Module(name = "ratingModule", init = RatingModuleDefinition)
