package app.care.consumption.emergency.subscription

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

/**
 * Declares no members of its own; everything comes from TypeReference with ViewModelProvider.Factory.
 */
class ResultFragmentScope : TypeReference<ViewModelProvider.Factory>()
