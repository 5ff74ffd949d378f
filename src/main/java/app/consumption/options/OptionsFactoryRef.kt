/*
 * A named subclass of Kodein's TypeReference that captures the ViewModelProvider.Factory type.
 */
package app.consumption.options

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class OptionsFactoryRef
    : TypeReference<ViewModelProvider.Factory>()
