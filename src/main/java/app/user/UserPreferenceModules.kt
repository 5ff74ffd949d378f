package app.user

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

/**
 * Declares the library list this module exposes as a LibraryProvider.
 */
class UserPreferenceModules : LibraryProvider {
    override val libraries: List<Library>
        get() = listOf(MoshiLibrary)
}
