/*
 * Declares an asynchronous, locale-based fetch of link catalogs reported through a Result
 * callback.
 */
package ace.model

import java.util.Locale

interface AceRepository {

    fun fetchLinks(locale: Locale, callback: (Result<List<AceCatalog>>) -> Unit)
}
