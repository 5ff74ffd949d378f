/*
 * Gathers the libraries of all providers once, at construction.
 */
package app.libraries

import oss.licenses.Library
import oss.licenses.LibraryProvider
import androidx.lifecycle.ViewModel

class ThirdPartyLibrariesViewModel(thirdPartyLibrariesHandlers: List<LibraryProvider>) : ViewModel() {
    /**
     * distinctBy keeps the first entry for each main artifact id. Sorting puts testOnly false
     * before true, then orders each group by name.
     */
    val libraries: List<Library> = ArrayList<Library>()
            .apply { for (handler in thirdPartyLibrariesHandlers) addAll(handler.getLibraries()) }
        .run { distinctBy { library -> library.mainArtifactId } }
        .sortedWith(compareBy<Library>({ it.testOnly }, { it.name }))
}
