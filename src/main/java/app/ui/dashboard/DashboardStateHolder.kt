package app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

/**
 * This class aggregates all items from the different Universes to give a total list of sheets to display
 * It also listens to all of them to notify the [state]
 */
class DashboardStateHolder(val dashboardUniverses: List<DashboardUniverse>) {
    enum class State { LOADING, READY }

    val _stateByUniverse = MediatorLiveData<Map<String, DashboardUniverse.State>>()
    val dataByUniverse = MediatorLiveData<Map<String, List<DashboardCardEntry>>>()

    val state: LiveData<State> = _stateByUniverse.map(UniverseStateMapper(this)::apply)
    val data: LiveData<Map<String, List<DashboardCardEntry>>> = dataByUniverse

    init {
        // Empty maps give state and data a non-null value before any universe emits. LinkedHashMap
        // keeps insertion order.
        _stateByUniverse.value = LinkedHashMap()
        dataByUniverse.value = LinkedHashMap()

        // Registers the errors and observes the state and data by Universe
        for (universe in dashboardUniverses) {
            for (error in universe.getErrors()) {
                universe.displayableErrorsManager.register(error)
            }

            // MediatorLiveData throws IllegalArgumentException if the same LiveData is added again
            // with a different observer. Two universes must not share a LiveData instance.
            _stateByUniverse.addSource(universe.getLoadState(), StateUpdateObserver(this, universe))
            dataByUniverse.addSource(universe.getCards(), SheetsUpdateObserver(this, universe))
        }
    }
}
