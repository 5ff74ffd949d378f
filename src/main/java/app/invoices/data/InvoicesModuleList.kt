/*
 * Tells license listing that this feature uses the Moshi library only.
 */
package app.invoices.data

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

class InvoicesModuleList : LibraryProvider {

    override fun getLibraries(): List<Library> {
        return listOf(MoshiLibrary)
    }
}
