/*
 * Kodein module named ratingDataModule, built by RatingDataModuleDefinition and imported by
 * RatingModuleDefinition.
 */
package app.rating.data

import org.kodein.di.Kodein

var ratingDataModule = Kodein.Module(name = "ratingDataModule", init = RatingDataModuleDefinition)
