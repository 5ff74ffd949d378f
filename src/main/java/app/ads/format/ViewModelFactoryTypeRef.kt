/*
 * Gives Kodein a type token for ViewModelProvider.Factory bindings and lookups.
 */
package app.ads.format

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryTypeRef : TypeReference<ViewModelProvider.Factory>()
