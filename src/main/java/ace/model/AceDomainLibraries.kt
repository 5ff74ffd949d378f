/*
 * Supplies a library list containing only MoshiLibrary through the oss.licenses provider
 * interface.
 */
package ace.model

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

class AceDomainLibraries : LibraryProvider {
    override fun getLibraries(): List<Library> = listOf(MoshiLibrary)
}
