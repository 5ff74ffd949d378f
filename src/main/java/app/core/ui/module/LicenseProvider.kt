/*
 * Supplies the bundled libraries' license list through LibraryProvider: the shared Lottie entry
 * plus one entry declared here.
 */
package app.core.ui.module

import oss.licenses.Library
import oss.licenses.LibraryProvider
import oss.licenses.LottieLibrary
import oss.licenses.License.ApacheLicense

class LicenseProvider : LibraryProvider {
    /**
     * A new list and a new nested entry are built on every call.
     */
    override fun getLibraries(): List<Library> =
        listOf(
            LottieLibrary,
            OrangeBadgeLicense()
        )

    /**
     * Inner, so each entry belongs to a LicenseProvider; its license is Apache.
     */
    inner class OrangeBadgeLicense : Library(
        "com.github.Orange-OpenSource:orange-trust-badge-android",
        "Orange Trust Badge Android",
        "Copyright (C) 2006 The Android Open Source Project",
        ApacheLicense(),
        "https://github.com/Orange-OpenSource/orange-trust-badge-android"
    )
}
