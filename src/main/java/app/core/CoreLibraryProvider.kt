package app.core

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

class CoreLibraryProvider : LibraryProvider {

    /**
     * Only Moshi is listed, and each access builds a new list.
     */
    override fun getLibraries(): List<Library> = listOf(
            MoshiLibrary
        )
}
