package app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.setValueOnMain
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry
import com.orange.omnis.domain.user.User

/**
 * DashboardUniverse is a data provider unit of the Dashboard
 *
 * It provides the list of cards to show
 * It provides the [DashboardUniverse.State] for this universe
 */
abstract class DashboardUniverse(val displayableErrorsManager: DisplayableErrorRegistry) : androidx.lifecycle.ViewModel() {

    /**
     * Per-universe load state that DashboardStateHolder collects.
     */
    enum class State { LOADING, LOADED }

    /**
     * Returns the LiveData to load for the given user, or null if there is none
     */
    open fun getUserData(user: User?): LiveData<out Any>? = null


    /**
     * Returns a LiveData with the cards to display from this universe
     */
    abstract fun getCards(): LiveData<List<DashboardCardEntry>>


    /**
     * Empty by default. DashboardStateHolder registers each returned error once, at its
     * construction.
     */
    open fun getErrors(): List<DisplayableError> {
        return emptyList()
    }

    /**
     * Returns a LiveData with the load state from this universe
     */
    abstract fun getLoadState(): LiveData<State>

    /**
     * Notifies the universe to refresh everything
     */
    abstract fun refresh()

    init {
        // Sets a null value on a new LiveData on the main thread
        MutableLiveData<Any?>().setValueOnMain(null)
    }
}
