/*
 * Reports VeinViewLibrary as the single library this provider lists for LibraryProvider.
 */
package ace.ui.catalog

import oss.licenses.LibraryProvider
import oss.licenses.VeinViewLibrary

class AceUiLibraries : LibraryProvider {
    override fun getLibraries() = listOf(VeinViewLibrary)
}
