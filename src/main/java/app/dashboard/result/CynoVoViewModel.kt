/*
 * Bridges a wallet universe service to screen state: observers forward its session, configuration
 * and balance streams into this model's LiveData and derive a CynoVoState from user info and
 * balance. Balance takes two hops: BalanceObserver copies each non-null service balance into
 * mutableUserBalance, whose observer then sets USER_BALANCE_LOADED. Init seeds defaults, then
 * attaches every observer forever.
 */
package app.dashboard.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.ApiError
import app.network.orFalse
import app.network.setValueOnMain
import app.cynovo.viewmodel.AccountStatus
import app.cynovo.viewmodel.CynoVoUniverseService
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo
import com.orange.omnis.universe.cynovo.domain.UserOMSession

/**
 * Turns service LiveData into screen state; observers are attached forever in init and are
 * removed in onCleared.
 */
class CynoVoViewModel(private val cynoVoUniverseService: CynoVoUniverseService) : ViewModel() {

    /**
     * NOT_STARTED is the seed value; of the rest, only USER_AUTHORIZED, USER_SUSPENDED,
     * USER_NOT_AUTHORIZED and USER_BALANCE_LOADED are set inside this class.
     */
    enum class CynoVoState { ON_GOING, NOT_STARTED, USER_BALANCE_LOADED, USER_BALANCE_LOADING_FAILED, PIN_EXCEPTION, USER_SUSPENDED, USER_AUTHORIZED, USER_NOT_AUTHORIZED, USER_NOT_FOUND, USER_INFO_LOADED }

    /**
     * Exposes the service's own LiveData object, so no observer is needed for it here.
     */
    val consumptionPlan: LiveData<ConsumptionPlan?> = cynoVoUniverseService.consumptionPlan

    /** The wallet universe service this view model reads (the dashboard card calls it directly). */
    val universeService get() = cynoVoUniverseService

    /**
     * Each observer is kept in a field so onCleared can remove the exact instance that init
     * registered.
     */
    private val userInfoObserver = UserInfoObserver()

    private val balanceLoadedObserver = BalanceLoadedObserver()

    private val sessionObserver = SessionObserver()

    private val configurationObserver = ConfigurationObserver()

    private val authorizationObserver = AuthorizationObserver()

    private val balanceObserver = BalanceObserver()

    /**
     * Updates the state from the user account status.
     */
    inner class UserInfoObserver : Observer<UserOMInfo?> {

        // Status is compared with the AccountStatus codes: a status equal to SUSPENDED's code
        // gives USER_SUSPENDED, while a null info, a null status or any other code gives
        // USER_NOT_AUTHORIZED.
        override fun onChanged(t: UserOMInfo?) {

            if (t?.status?.let { it == AccountStatus.AUTHORIZED.code }.orFalse())
                mutableState.setValueOnMain(CynoVoState.USER_AUTHORIZED)
            else if (t?.status?.let { it == AccountStatus.SUSPENDED.code }.orFalse())
                mutableState.setValueOnMain(CynoVoState.USER_SUSPENDED)
            else
                mutableState.setValueOnMain(CynoVoState.USER_NOT_AUTHORIZED)
        }
    }

    /**
     * Forwards session updates.
     */
    inner class SessionObserver : Observer<UserOMSession?> {

        override fun onChanged(t: UserOMSession?) {
            // Null sessions are skipped, so the last non-null session stays published.
            t?.let { mutableSession.setValueOnMain(it) }
        }
    }

    /**
     * Forwards configuration updates.
     */
    inner class ConfigurationObserver : Observer<CynoVoConfiguration?> {

        override fun onChanged(t: CynoVoConfiguration?) {
            // Same rule as sessions: a null configuration leaves the previous one in place.
            t?.let { mutableConfiguration.setValueOnMain(it) }
        }
    }

    /**
     * Marks the balance as loaded.
     */
    inner class BalanceLoadedObserver : Observer<UserOMBalance?> {

        override fun onChanged(t: UserOMBalance?) {
            // A null balance leaves the state unchanged rather than marking a failure.
            if (t != null)
                mutableState.setValueOnMain(CynoVoState.USER_BALANCE_LOADED)

        }
    }

    /**
     * Forwards balance updates.
     */
    inner class BalanceObserver : Observer<UserOMBalance?> {

        override fun onChanged(t: UserOMBalance?) {

            t?.let { mutableUserBalance.setValueOnMain(it) }

        }
    }

    /**
     * Marks the user as authorized.
     */
    inner class AuthorizationObserver : Observer<Boolean?> {

        override fun onChanged(t: Boolean?) {

            // Latches: the flag only goes from false to true here, and nothing in this class
            // resets it after init.
            if (t.orFalse())
                mutableAuthorized.setValueOnMain(true)


        }
    }

    val checkStatus: LiveData<ApiError?>
        get() = mutableCheckStatus

    @JvmField val mutableCheckStatus = MutableLiveData<ApiError?>()

    val userInfo: LiveData<UserOMInfo?>
        get() = mutableUserInfo

    @JvmField val mutableUserInfo = MutableLiveData<UserOMInfo?>()

    val userBalance: LiveData<UserOMBalance?>
        get() = mutableUserBalance


    @JvmField val mutableUserBalance = MutableLiveData<UserOMBalance?>()


    private val mutableSession = MutableLiveData<UserOMSession?>()

    val session: LiveData<UserOMSession?>
        get() = mutableSession

    private val mutableConfiguration = MutableLiveData<CynoVoConfiguration?>()

    @JvmField val mutableState = MutableLiveData<CynoVoState?>()

    private val mutableDone = MutableLiveData<Boolean?>()

    private val mutableAuthorized = MutableLiveData<Boolean?>()

    /**
     * Direct value writes need the main thread; seeding before observeForever lets any value an
     * observer delivers at once override NOT_STARTED.
     */
    init {
        mutableState.value = CynoVoState.NOT_STARTED
        mutableDone.value = false
        mutableAuthorized.value = false

        userInfo.observeForever(userInfoObserver)
        // Watches this model's own balance, fed by balanceObserver below, not the service stream.
        userBalance.observeForever(balanceLoadedObserver)
        cynoVoUniverseService.session.observeForever(sessionObserver)
        cynoVoUniverseService.configuration.observeForever(configurationObserver)
        cynoVoUniverseService.isLoading.observeForever(authorizationObserver)
        cynoVoUniverseService.balance.observeForever(balanceObserver)


    }

    /**
     * Checks the PIN typed for a feature against the wallet: USER_INFO_LOADED with the user's info,
     * or PIN_EXCEPTION with the PIN error in checkStatus.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkAuthentication(featureName: String, secretCode: String) =
        cynoVoUniverseService.fetchUserInfo(featureName, secretCode, UserInfoResultHandler(this) as (Result<UserOMInfo>) -> Unit)

    val authorized
        get() : LiveData<Boolean?> {
            return mutableAuthorized
        }


    val state: LiveData<CynoVoState?>
        get() = mutableState

    /**
     * Without these removals, the observeForever registrations would keep this view model
     * reachable from the service's LiveData after the screen is gone.
     */
    override fun onCleared() {
        userInfo.removeObserver(userInfoObserver)
        userBalance.removeObserver(balanceLoadedObserver)
        cynoVoUniverseService.session.removeObserver(sessionObserver)
        cynoVoUniverseService.configuration.removeObserver(configurationObserver)
        cynoVoUniverseService.isLoading.removeObserver(authorizationObserver)
        cynoVoUniverseService.balance.removeObserver(balanceObserver)
        super.onCleared()
    }

}
