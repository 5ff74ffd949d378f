package app.auth.wassup

import oss.licenses.Library
import app.shared.core.licenses.LicencesProvider
import oss.licenses.MapstructLibrary
import oss.licenses.MoshiLibrary
import oss.licenses.RetrofitLibrary

/**
 * Open source libraries list.
 */
class AuthMethodsProvider : LicencesProvider {

    /**
     * A getter, so each read builds a new list in the declared order.
     */
    override val libraries: List<Library>
        get() = listOf(
            MapstructLibrary, MoshiLibrary, RetrofitLibrary
        )
}
