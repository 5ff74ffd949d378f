package app.user

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

/**
 * Declares the library list this module exposes as a LibraryProvider.
 */
class UserLibraryProvider : LibraryProvider {
    override fun getLibraries(): List<Library> = listOf(MoshiLibrary)
}
