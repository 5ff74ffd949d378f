/*
 * Gives LibraryProvider callers a fixed list of the open source libraries used by this
 * authentication data layer.
 */
package app.auth.wassup

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MapstructLibrary
import oss.licenses.MoshiLibrary
import oss.licenses.RetrofitLibrary

/**
 * Open source libraries list.
 */
class AuthenticationDataLibraries : LibraryProvider {

    /**
     * Builds a new list of the same three libraries on every call.
     */
    override fun getLibraries(): List<Library> =
        listOf(
            MapstructLibrary, MoshiLibrary, RetrofitLibrary
        )
}
