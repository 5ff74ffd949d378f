/*
 * Builds dashboard cards for catalog sheets by joining the catalogs from aceService.items with the
 * sheet names PlanOptionMapper derives from the user. A change in either source rebuilds the
 * cards. The cards feed getCards and, through LoadedStateObserver, loadState.
 */
package ace.ui.catalog

import ace.model.AceCatalog
import ace.model.AceViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.config.AceConfiguration
import app.network.setValueOnMain
import app.ui.base.DisplayableErrorRegistry
import app.ui.dashboard.DashboardCardEntry
import app.ui.dashboard.DashboardUniverse
import app.user.UserSession

class AceCatalogViewModel(
    val aceService: AceViewModel,
    private val userService: UserSession,
    displayableErrorsManager: DisplayableErrorRegistry,
    val aceConfiguration: AceConfiguration?,
    private val depth: Int
) : DashboardUniverse(displayableErrorsManager) {

    val sheetsCatalogKeys = userService.userLiveData.map { PlanOptionMapper(this).apply(it) as List<String>? }
    private val sheetsCatalog = MediatorLiveData<List<DashboardCardEntry>>()

    val catalogItems = sheetsCatalog

    private val loadState = MediatorLiveData<DashboardUniverse.State>()
    override fun getLoadState(): LiveData<DashboardUniverse.State> = loadState

    init {
        // Each source reads the other's current value, so while one has not emitted yet its null
        // simply yields an empty card list.
        sheetsCatalog.addSource(aceService.items) { updateSheets(it, sheetsCatalogKeys.value) }
        sheetsCatalog.addSource(sheetsCatalogKeys) { updateSheets(aceService.items.value, it) }

        loadState.addSource(catalogItems, LoadedStateObserver(loadState))
    }

    override fun getCards(): LiveData<List<DashboardCardEntry>> {
        return catalogItems
    }

    override fun refresh() {
        loadState.setValueOnMain(DashboardUniverse.State.LOADING)

        aceService.refresh()
    }

    /**
     * Keeps catalogs whose name appears in newKeys, in omnisSheets order, and numbers the
     * survivors from zero. For example, sheets A, B, C with keys [C, A] give cards A at "0" and C
     * at "1". A null for either argument gives an empty list.
     */
    fun updateSheets(omnisSheets: List<AceCatalog>?, newKeys: List<String>?) {
        sheetsCatalog.setValueOnMain(omnisSheets
            ?.filter { (newKeys ?: emptyList()).contains(it.name) }
            ?.mapIndexed { position, omnisSheet ->
                AceDashboardCardFactory(omnisSheet, depth, position.toString())
            } ?: emptyList())
    }
}
