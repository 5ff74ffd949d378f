/*
 * Reports Moshi, Retrofit and Mapstruct, in that order, as the libraries this provider lists.
 */
package app.care.data

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MapstructLibrary
import oss.licenses.MoshiLibrary
import oss.licenses.RetrofitLibrary

class CareComponentsProvider : LibraryProvider {
    override fun getLibraries(): List<Library> {
        return listOf(MoshiLibrary, RetrofitLibrary, MapstructLibrary)
    }
}
