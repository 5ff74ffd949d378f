/*
 * Holds the state of an Orange Money top-up flow as LiveData that screens observe. Each action
 * method calls TopupOMService and passes the service's result to a new callback object built
 * around this ViewModel. The mutable LiveData fields are public, so any holder of the ViewModel
 * can post to them. A permanent observer on userInfo turns each new user status into one of the
 * USER_* states, so state moves as soon as user info is posted.
 */
package app.money.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.core.ApiError
import app.network.orFalse
import app.network.setValueOnMain
import app.topup.cynovo.service.TopupOMService

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo
import com.orange.omnis.universe.cynovo.domain.UserOMSession

class TopupOMViewModel constructor(val topupOMService : TopupOMService) : ViewModel() {

    /**
     * The user-info observer sets six of these states, and any caller can set any state through
     * setState. The flow starts at NOT_STARTED.
     */
    enum class TopupOMState {
        ON_GOING,
        NOT_STARTED, CONFIG_LOADED, USER_IDENTIFIED, USER_NOT_FOUND, UNAUTHORIZED, API_DEPRECATED,
        USER_AUTHORIZED, USER_SUSPENDED, USER_BARRED_AS_RECIPIENT, USER_SUSPENDED_RECIPIENT, USER_BARRED_AS_BOTH, USER_BARRED_AS_SENDER, USER_BALANCES_LOADED,
        TRANSACTION_DONE, FAILED, PIN_EXCEPTION, TRANSACTION_FAILED, IDENTICAL_TRANSACTION
    }

    /**
     * This must be declared before the init block, because Kotlin runs property initializers and
     * init blocks in declaration order. Placed below init, it would still be uninitialised when it
     * is registered.
     */
    private val userInfoObserver = UserInfoObserver()

    /**
     * setValue runs synchronously in the constructor, so the ViewModel must be built on the main
     * thread. Observers that attach later first receive NOT_STARTED.
     */
    @JvmField val mutableState = MutableLiveData<TopupOMState>().apply {
        setValue(TopupOMState.NOT_STARTED)
    }
    @JvmField val state : LiveData<TopupOMState> = mutableState

    /**
     * Each read-only twin refers to the same object as its mutable field, so a post to the mutable
     * field reaches observers of the read-only one.
     */
    @JvmField val mutableOperationResult = MutableLiveData<ApiError>()
    @JvmField val operationResult : LiveData<ApiError> = mutableOperationResult

    @JvmField val mutableUserInfo = MutableLiveData<UserOMInfo>()
    @JvmField val userInfo : LiveData<UserOMInfo> = mutableUserInfo

    @JvmField val mutableOmConfiguration = MutableLiveData<CynoVoConfiguration>()
    @JvmField val omConfiguration : LiveData<CynoVoConfiguration> = mutableOmConfiguration

    @JvmField val mutableUserBalance = MutableLiveData<UserOMBalance>()
    @JvmField val userBalance : LiveData<UserOMBalance> = mutableUserBalance

    @JvmField val mutableTransaction = MutableLiveData<TopupOMTransaction>()
    @JvmField val transaction : LiveData<TopupOMTransaction> = mutableTransaction

    @JvmField val mutableUserSession = MutableLiveData<UserOMSession>()
    @JvmField val userSession : LiveData<UserOMSession> = mutableUserSession

    /**
     * observeForever has no lifecycle owner, so the observer stays attached until onCleared
     * removes it.
     */
    init {
        userInfo.observeForever(userInfoObserver)
    }

    /**
     * The inner observer holds this ViewModel, so without this removal userInfo would keep a
     * cleared ViewModel reachable.
     */
    override fun onCleared() {
        userInfo.removeObserver(userInfoObserver)
    }

    /**
     * Screens call this directly, for example to reset the state to NOT_STARTED when they pause.
     */
    fun setState(state: TopupOMState) {
        mutableState.setValueOnMain(state)
    }

    /**
     * A fresh ConfigLoadedCallback is built for each result, so no callback instance is reused
     * between calls.
     */
    fun loadConfig(unifiedTag: String) = topupOMService.fetchConfiguration(unifiedTag) { ConfigLoadedCallback(this).invoke(it) }

    /**
     * secretCode goes straight to the service, and the balance result is handled by a fresh
     * BalanceCallback.
     */
    fun fetchBalances(secretCode: String) = topupOMService.fetchBalance(secretCode) { BalanceCallback(this).invoke(it) }

    /** Tops up the peer: TRANSACTION_DONE, IDENTICAL_TRANSACTION (an identical one was just made) or TRANSACTION_FAILED. */
    fun performTransaction(amount: String, currency: String, type: String, peer: String) =
        topupOMService.topUpWithTracking(amount, currency, type, peer) { TransactionCallback(this).invoke(it) }

    /** Answers the identical-transaction check (action confirmIdentical or cancelIdentical). */
    fun submitTopup(amount: String, currency: String, type: String, peer: String, reference: String, action: String) =
        topupOMService.topUp(amount, currency, type, peer, reference, action) { TopupDoneCallback(this).invoke(it) }

    private inner class UserInfoObserver : Observer<UserOMInfo> {
        /**
         * Statuses are checked in order with exact, case-sensitive equals. For example,
         * "barredAsBoth" yields USER_BARRED_AS_BOTH, while "Authorized" matches none of the six
         * strings and leaves the state unchanged.
         */
        override fun onChanged(userOMInfo: UserOMInfo) {
            // Map the status of the current user to the matching state
            when {
                (userOMInfo?.status?.equals("authorized")).orFalse() -> mutableState.setValueOnMain(TopupOMState.USER_AUTHORIZED)
                (userOMInfo?.status?.equals("suspended")).orFalse() -> mutableState.setValueOnMain(TopupOMState.USER_SUSPENDED)
                (userOMInfo?.status?.equals("barredAsRecipient")).orFalse() -> mutableState.setValueOnMain(TopupOMState.USER_BARRED_AS_RECIPIENT)
                (userOMInfo?.status?.equals("barredAsSender")).orFalse() -> mutableState.setValueOnMain(TopupOMState.USER_BARRED_AS_SENDER)
                (userOMInfo?.status?.equals("barredAsBoth")).orFalse() -> mutableState.setValueOnMain(TopupOMState.USER_BARRED_AS_BOTH)
                (userOMInfo?.status?.equals("suspendedRecipient")).orFalse() -> mutableState.setValueOnMain(TopupOMState.USER_SUSPENDED_RECIPIENT)
            }
        }
    }
}
