package app.network

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MapstructLibrary
import oss.licenses.OkHttpLibrary
import oss.licenses.RetrofitLibrary

/**
 * Only supplies the listed libraries to the licenses provider.
 */
class NetworkLibraryProvider : LibraryProvider {
    override fun getLibraries(): List<Library> = listOf(OkHttpLibrary, RetrofitLibrary, MapstructLibrary)
}
