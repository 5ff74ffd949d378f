package app.config

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

class ConfigLibraryProvider : LibraryProvider {

    /**
     * Moshi is the only library this provider returns.
     */
    override fun getLibraries(): List<Library> = listOf(MoshiLibrary)
}
