/*
 * Implements LibraryProvider by returning a one-entry list that holds only LottieLibrary.
 */
package app.tutorial

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.LottieLibrary

class TutorialListProvider : LibraryProvider {
    override fun getLibraries(): List<Library> {
        return listOf(LottieLibrary)
    }
}
