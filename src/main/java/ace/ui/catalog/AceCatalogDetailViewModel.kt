package ace.ui.catalog

import ace.model.AceCatalog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class AceCatalogDetailViewModel : ViewModel() {
    
    /**
     * Public and mutable: each value derived below is recomputed whenever this is set.
     */
    val mutableAceCatalog = MutableLiveData<AceCatalog>()
    val aceCatalog: LiveData<AceCatalog> = mutableAceCatalog
    
    val catalogItems = Transformations.map(aceCatalog, ToFlatList.Instance)
    val hasBackground = Transformations.map(aceCatalog, CatalogHasBackground.Instance)
    val hasLinks = Transformations.map(aceCatalog, AceCatalogHasLinks.Instance)
}
