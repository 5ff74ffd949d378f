package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Bound type key for the AceUiLibraries singleton in aceUiModule.
 */
internal class AceUiLibrariesRef : TypeReference<AceUiLibraries>()
