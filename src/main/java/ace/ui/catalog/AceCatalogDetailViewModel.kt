/*
 * Derives display values from one catalog. Setting mutableAceCatalog pushes the catalog through
 * ItemsFlattener, HasDetailsMapper and HasContentMapper, which produce the flattened item list and
 * two flags, each cast to its expected type.
 */
package ace.ui.catalog

import ace.model.AceCatalog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ace.model.AceItem
import androidx.lifecycle.ViewModel

class AceCatalogDetailViewModel : ViewModel() {
    
    val mutableAceCatalog = MutableLiveData<AceCatalog>()
    val aceCatalog: LiveData<AceCatalog> = mutableAceCatalog
    
    val catalogItems = aceCatalog.map { ItemsFlattener.instance.apply(it) as List<AceItem> }
    val hasSheetBackground = aceCatalog.map { HasDetailsMapper.instance.apply(it) as Boolean }
    val hasCatalogMainInformation = aceCatalog.map { HasContentMapper.instance.apply(it) as Boolean }
}
