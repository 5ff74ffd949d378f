package app.ui.consumption.observers.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.care.plans.model.CareService
import app.core.ApiError
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import java.util.Locale

/** What the care home-screen widget shows. */
sealed class CareState {
    /** The signed-in user's main plan with its balances. */
    class Consumption(val plan: ConsumptionPlan) : CareState()
    object NotAuthenticated : CareState()
    class Error(val error: ApiError) : CareState()
    /** Signed in, but no plan. */
    object Empty : CareState()
}

/**
 * Feeds the care widget: follows the signed-in user, loads the user's first plan with its balances
 * from the plans service, and loads it again when the user's plans or the preferred language change.
 */
class CareViewModel(private val careService: CareService, private val userSession: UserSession) : ViewModel() {

    val state = MediatorLiveData<CareState>()

    val locale: LiveData<Locale> = userSession.preferredLocaleLiveData

    private val localeObserver = Observer<Locale> { if (userSession.userLiveData.value != null) loadPlan() }

    init {
        state.addSource(userSession.userLiveData) { user ->
            if (user == null) state.value = CareState.NotAuthenticated else loadPlan()
        }
        // The line's plans may load after that lookup (it finds the plan only among them): look again when they do.
        state.addSource(careService.observePlans()) { if (userSession.userLiveData.value != null) loadPlan() }
        locale.observeForever(localeObserver)
    }

    private fun fail(error: Throwable) = state.postValue(CareState.Error(error as? ApiError ?: ApiError(R.id.error_unknown)))

    private fun loadPlan() {
        careService.fetchPlans { plans ->
            plans.exceptionOrNull()?.let { fail(it) }
            val plan = plans.getOrNull()?.firstOrNull()
            if (plans.isSuccess && plan == null) state.postValue(CareState.Empty)
            if (plan != null) {
                // The first callback gives a cached plan at once; the result gives the loaded one.
                careService.loadConsumptionPlan(plan.id, { state.postValue(CareState.Consumption(it)) }) { result ->
                    result.getOrNull()?.let { state.postValue(CareState.Consumption(it)) }
                    result.exceptionOrNull()?.let { fail(it) }
                }
            }
        }
    }

    /** Stops reloading on language changes (the last widget is gone). */
    fun removeLocaleObserver() = locale.removeObserver(localeObserver)

    override fun onCleared() = removeLocaleObserver()
}
