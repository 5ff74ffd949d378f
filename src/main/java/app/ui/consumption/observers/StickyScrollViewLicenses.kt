/*
 * Supplies the license screen with one Apache-licensed entry for a sticky scroll view library.
 */
package app.ui.consumption.observers

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.License.ApacheLicense

class StickyScrollViewLicenses : LibraryProvider {
    /**
     * A new single-entry list is built on every call.
     */
    override fun getLibraries(): List<Library> = listOf(StickyScrollViewLicense())

    /**
     * As an inner class, each entry needs an instance of the enclosing provider to exist.
     */
    inner class StickyScrollViewLicense :
        Library(
            "com.github.sampledev:StickyScrollView",
            "StickyNestedScrollView",
            "Copyright 2017 Alex Rivers",
            ApacheLicense(),
            "https://github.com/sampledev/StickyNestedScrollView"
        )
}
