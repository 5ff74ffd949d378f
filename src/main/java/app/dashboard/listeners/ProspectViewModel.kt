package app.dashboard.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.network.setValueOnMain
import app.ui.base.DisplayableErrorRegistry
import app.ui.dashboard.DashboardCardEntry
import app.ui.dashboard.DashboardUniverse
import app.user.UserSession
import com.orange.omnis.domain.user.User

/**
 * Shows one prospect card group only when there is no user and authentication is Idle or Failed;
 * otherwise the list is empty.
 */
class ProspectViewModel(
    val authenticationService: AuthenticationState,
    val userService: UserSession,
    private val userOrder: Int,
    displayableErrorsManager: DisplayableErrorRegistry
) : DashboardUniverse(displayableErrorsManager) {


    val mutableCards = MediatorLiveData<List<DashboardCardEntry>>()

    override fun getCards(): LiveData<List<DashboardCardEntry>> =
        mutableCards

    val mutableLoadState = MediatorLiveData<State>()

    /**
     * Public load state.
     */
    override fun getLoadState(): LiveData<State> =
        mutableLoadState

    /**
     * No-op: the cards follow the user and authentication sources.
     */
    override fun refresh() {
        // Nothing to refresh for this universe.
    }

    /**
     * Update this view model cards.
     */
    fun updateCards(user: User?, state: AuthenticationStatus) {

        // Update prospect card group configuration.
        val groups = when {

            // If user is not logged in.
            user == null && (state is AuthenticationStatus.Idle || state is AuthenticationStatus.Failed) -> listOf(ProspectCardGroup(userOrder))

            // If user is logged.
            else -> emptyList()
        }

        // Dispatch new value on main.
        mutableCards.setValueOnMain(groups)
    }

    /**
     * Must follow the mediator initializers above; placed earlier, addSource would run on
     * uninitialized fields.
     */
    init {

        // Bind consumers.
        mutableCards.addSource(userService.userLiveData, UserUpdateConsumer(this))
        // Each mediator may add a given source only once, with one observer; re-adding it with
        // another observer throws.
        mutableCards.addSource(authenticationService.stateLiveData, BalanceUpdateConsumer(this))

        // Start in loading state.
        mutableLoadState.setValueOnMain(State.LOADING)

        // Bind progress according to user login status.
        mutableLoadState.addSource<User?>(userService.userLiveData, LoadingStateConsumer(mutableLoadState))

        // Subscribe to content loading progress and update load state when ready.
        mutableLoadState.addSource(getCards(), DelayedLoadedConsumer(mutableLoadState))
    }
}
