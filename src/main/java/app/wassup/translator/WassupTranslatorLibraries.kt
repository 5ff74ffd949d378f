/*
 * Supplies the open-source license list for this module, which contains only Retrofit.
 */
package app.wassup.translator

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.RetrofitLibrary

internal class WassupTranslatorLibraries: LibraryProvider {
    override fun getLibraries(): List<Library> =
        listOf(
            RetrofitLibrary
        )
}
