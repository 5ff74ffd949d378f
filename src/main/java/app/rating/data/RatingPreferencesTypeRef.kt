/*
 * Kodein TypeReference over RatingPreferences, capturing the full type for lookups.
 */
package app.rating.data

import org.kodein.di.TypeReference

class RatingPreferencesTypeRef : TypeReference<RatingPreferences>()
