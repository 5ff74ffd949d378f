package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Created type for the AceUiLibraries singleton binding.
 */
internal class AceUiLibrariesTypeRef : TypeReference<AceUiLibraries>()
