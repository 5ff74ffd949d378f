/*
 * Reports the three libraries the invoices feature declares for license listing: Moshi, Retrofit
 * and Mapstruct, in that order.
 */
package app.invoices.data2

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MapstructLibrary
import oss.licenses.MoshiLibrary
import oss.licenses.RetrofitLibrary

class InvoiceFeatureList: LibraryProvider {
    override fun getLibraries(): List<Library> {
        return listOf(
            MoshiLibrary,
            RetrofitLibrary,
            MapstructLibrary
        )
    }
}
