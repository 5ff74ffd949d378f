package app.consumption.options

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

/**
 * Adds no members of its own; everything comes from TypeReference with ViewModelProvider.Factory as its type argument.
 */
class CareOptionsLiveEvent : TypeReference<ViewModelProvider.Factory>()
