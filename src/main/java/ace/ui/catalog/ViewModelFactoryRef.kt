package ace.ui.catalog

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

/**
 * Type key for the factory used by AceViewModelProvider.
 */
internal class ViewModelFactoryRef : TypeReference<ViewModelProvider.Factory>()
