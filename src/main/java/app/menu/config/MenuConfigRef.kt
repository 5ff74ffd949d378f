package app.menu.config

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

/**
 * Type reference used to request an injected instance from Kodein
 */
class MenuConfigRef : TypeReference<ViewModelProvider.Factory>()
