/*
 * Lists Moshi and Retrofit as the third-party libraries that this catalog data layer supplies
 * through LibraryProvider.
 */
package ace.repository

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary
import oss.licenses.RetrofitLibrary

class AceDataLibraries : LibraryProvider {
    override fun getLibraries(): List<Library> = listOf(
        MoshiLibrary,
        RetrofitLibrary
    )
}
