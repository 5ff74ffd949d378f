/*
 * Supplies a library provider whose list holds just the Moshi library entry.
 */
package app.auth.flow

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

class AuthenticationDomainLibraries : LibraryProvider {
    override fun getLibraries() = listOf<Library>(MoshiLibrary)
}
