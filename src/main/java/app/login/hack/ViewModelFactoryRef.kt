/*
 * Kodein type token capturing ViewModelProvider.Factory through its generic supertype.
 */
package app.login.hack

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class ViewModelFactoryRef : TypeReference<ViewModelProvider.Factory>()
