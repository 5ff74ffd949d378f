package app.libraries

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

/**
 * Type reference used to request an injected instance from Kodein
 */
class LibrariesConfigRef : TypeReference<ViewModelProvider.Factory>()
