/*
 * Kodein type token capturing ViewModelProvider.Factory through this subclass's generic supertype.
 */
package app.login.observer

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class ViewModelFactoryRef : TypeReference<ViewModelProvider.Factory>()
