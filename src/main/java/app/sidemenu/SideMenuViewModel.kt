/*
 * Dashboard universe that exposes one fixed side menu section and always reports itself as loaded.
 */
package app.sidemenu

import androidx.lifecycle.LiveData
import app.network.setValueOnMain
import app.ui.base.DisplayableErrorRegistry
import app.ui.dashboard.DashboardCardEntry
import app.ui.dashboard.DashboardUniverse
import androidx.lifecycle.MutableLiveData

class SideMenuViewModel(
    displayableErrorsManager: DisplayableErrorRegistry,
) : DashboardUniverse(displayableErrorsManager) {

    /**
     * Nothing else writes this LiveData, so the state never leaves LOADED.
     */
    private val loadingState = MutableLiveData<State>().apply { value = State.LOADED }

    private val state: LiveData<State> = loadingState

    override fun getLoadState() = state

    private val items: MutableLiveData<List<DashboardCardEntry>>

    private val itemsLiveData: LiveData<List<DashboardCardEntry>>

    init {
        // Each view model builds its own SideMenuSection, and with it a new SideMenuFragment.
        val cards = listOf(SideMenuSection())
        items = MutableLiveData<List<DashboardCardEntry>>().also { observable ->
            observable.setValueOnMain(cards)
        }

        itemsLiveData = items
    }

    override fun getCards() = itemsLiveData

    /**
     * Left empty because the cards are fixed at construction and there is nothing to reload.
     */
    override fun refresh() {

    }
}
