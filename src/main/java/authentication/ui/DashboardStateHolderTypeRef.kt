/*
 * Captures DashboardStateHolder as a Kodein TypeReference for lookups keyed by type.
 */
package authentication.ui

import app.ui.dashboard.DashboardStateHolder
import org.kodein.di.TypeReference

class DashboardStateHolderTypeRef : TypeReference<DashboardStateHolder>()
