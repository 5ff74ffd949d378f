/*
 * Exposes observable link catalogs and a way to reload them.
 */
package ace.model

import androidx.lifecycle.LiveData

interface AceViewModel {

    val items: LiveData<List<AceCatalog>>

    fun refresh()
}
