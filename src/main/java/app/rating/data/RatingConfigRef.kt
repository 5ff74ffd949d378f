/*
 * Kodein TypeReference capturing the DashboardSettings type for typed lookups.
 */
package app.rating.data

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class RatingConfigRef : TypeReference<DashboardSettings>()
