/*
 * Supplies a fixed list of open-source libraries (Lottie, Shimmer and Glide, in that order)
 * through LibraryProvider.
 */
package app.ui.base

import oss.licenses.GlideLibrary
import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.LottieLibrary
import oss.licenses.ShimmerLibrary

class MenuItemsProvider : LibraryProvider {

    override fun getLibraries(): List<Library> {
        return listOf(
            LottieLibrary,
            ShimmerLibrary,
            GlideLibrary
        )
    }
}
