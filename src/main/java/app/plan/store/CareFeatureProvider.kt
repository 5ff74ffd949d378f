/*
 * Supplies a fixed one-element library list holding only MoshiLibrary.
 */
package app.plan.store

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.MoshiLibrary

class CareFeatureProvider : LibraryProvider {
    override fun getLibraries(): List<Library> = listOf(
        MoshiLibrary
    )
}
