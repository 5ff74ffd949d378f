package app.catalog.observe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.setValueOnMain
import ace.model.AceCatalog
import ace.model.AceCategory
import ace.model.AceItem

/**
 * Catalogue et élément affichés, ainsi que la liste simplifiée des contenus qui en découle.
 */
internal class CatalogViewModel : ViewModel() {

    val catalogData = MutableLiveData<AceCatalog>()
    val catalog: LiveData<AceCatalog> = catalogData
      val itemData = MutableLiveData<AceItem>()
      val item: LiveData<AceItem> = itemData

    /**
     * Une liste simplifiée de contenus correspondant aux données à présenter.
     */
    val items = MediatorLiveData<List<AceItem>>()

    /**
     * items starts as an empty list, so observers never receive null before a source emits.
     */
    init {
        // Valeur par défaut.
        items.value = emptyList()

        // Simplification des données à présenter.
        items.addSource(catalog, ListObserver(this))
        // Both the catalog and the item feed items, so whichever source changes last decides the
        // list.
        items.addSource(item, DetailObserver(this))
    }

    fun setItems(newItems: List<AceItem>) = items.setValueOnMain(newItems.flatSingleCategory())

    /**
     * A list whose only element is a category is replaced by that category's items, repeatedly.
     * E.g. [Cat[Cat[A, B]]] gives [A, B]; empty or two-element lists are kept.
     */
    private fun List<AceItem>.flatSingleCategory(): List<AceItem> =
            if (size == 1 && this[0] is AceCategory) {
                (this[0] as AceCategory).items.flatSingleCategory()
            } else {
                this
            }
}
