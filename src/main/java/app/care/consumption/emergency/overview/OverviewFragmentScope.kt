package app.care.consumption.emergency.overview

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

/**
 * Declares no members of its own; everything comes from TypeReference with ViewModelProvider.Factory.
 */
class OverviewFragmentScope : TypeReference<ViewModelProvider.Factory>()
