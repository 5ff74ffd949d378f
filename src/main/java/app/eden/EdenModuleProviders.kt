/*
 * Supplies a fixed list, Moshi then Retrofit, to whatever collects LibraryProvider entries.
 */
package app.eden

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary
import oss.licenses.RetrofitLibrary

class EdenModuleProviders : LibraryProvider {
    override fun getLibraries(): List<Library> =
        listOf(MoshiLibrary, RetrofitLibrary)
}
