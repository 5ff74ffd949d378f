/*
 * Type token for RatingPreferences that lets Kodein keep the full type.
 */
package app.rating.data

import org.kodein.di.TypeReference

class RatingPreferencesRef : TypeReference<RatingPreferences>()
