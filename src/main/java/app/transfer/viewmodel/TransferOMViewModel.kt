/*
 * Drives the transfer flow by calling TransferCynoVoRepository and publishing the results as
 * LiveData. A single TransferState value records which step last finished or failed. Fee results
 * are handled inline, while configuration, balance, PIN and transfer results go to callback
 * classes that receive this view model. From construction, the view model observes its own
 * userInfo and maps the user's status to a state; onCleared removes that observer.
 */
package app.transfer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.contacts.repository.Contact
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import app.transfer.cynovo.TransferCynoVoRepository
import com.orange.omnis.transfer.cynovo.domain.TransferOMFees
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo

class TransferOMViewModel(
    val transferService: TransferCynoVoRepository
) : ViewModel() {
    /**
     * Declared before the second init block so that block can register it; Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    val userInfoObserver = UserInfoObserver()
    @JvmField val fees = MutableLiveData<TransferOMFees>()

    enum class TransferState {
        ON_GOING,
        NOT_STARTED,
        USER_IDENTIFIED,
        USER_NOT_FOUND,
        USER_SUSPENDED,
        USER_AUTHORIZED,
        CONFIG_LOADED,
        USER_BALANCES_LOADED,
        TRANSACTION_DONE,
        FAILED,
        TRANSACTION_FAILED,
        PIN_EXCEPTION,
        FEES_CALCULATIONWITHCASHOUT_DONE,
        FEES_CALCULATION_FAILED,
        FEES_CALCULATION_DONE,
        IDENTICAL_TRANSACTION
    }

    /**
     * Starts at NOT_STARTED, so observers get a value before any request completes.
     */
    @JvmField val state = MutableLiveData<TransferState>().also { it.value = TransferState.NOT_STARTED }
    @JvmField val stateLiveData: LiveData<TransferState> = state

    /**
     * Receives the ApiError of a failed fee calculation in calculateFees; contactNumber is its
     * read-only view.
     */
    @JvmField val contactNumberData = MutableLiveData<ApiError>()
    @JvmField val contactNumber: LiveData<ApiError> = contactNumberData

    /**
     * Runs before userBalanceInfo is initialized, so observeSession is always called before
     * observeUpdates.
     */
    init {
        transferService.observeSession()
    }

    val userBalanceInfo = transferService.observeUpdates()

    // user info
    @JvmField val userInfoData = MutableLiveData<UserOMInfo>()
    @JvmField val userInfo: LiveData<UserOMInfo> = userInfoData

    // configuration data
    @JvmField val configData = MutableLiveData<CynoVoConfiguration>()
    @JvmField val configuration: LiveData<CynoVoConfiguration> = configData

    // balances
    @JvmField val balancesData = MutableLiveData<UserOMBalance>()
    @JvmField val balances: LiveData<UserOMBalance> = balancesData

    // transaction data
    @JvmField val transactionData = MutableLiveData<TransferOMTransaction>()
    @JvmField val transaction: LiveData<TransferOMTransaction> = transactionData

    // contact
    val contactNumberInput: MutableLiveData<String> = MutableLiveData()

    // switchMap
    val contactInfoLiveData: LiveData<Contact> = contactNumberInput.switchMap { contactNumber ->
        transferService.observeStatus(contactNumber)
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until onCleared
     * removes it.
     */
    init {
        userInfo.observeForever(userInfoObserver)
    }

    /**
     * Requests fees and handles the Result in the callback. On success, it stores the fees and
     * sets a DONE state: cashoutFeesIncluded = true gives FEES_CALCULATIONWITHCASHOUT_DONE, and
     * false gives FEES_CALCULATION_DONE. On failure, it stores the error and sets
     * FEES_CALCULATION_FAILED.
     */
    fun calculateFees(amount: String, currency: String, type: String, peer: String, cashoutFeesIncluded: Boolean) {
        transferService.fetchFees(amount, currency, type, peer, cashoutFeesIncluded) { result ->

            if (result.isSuccess) {
                fees.setValueOnMain(result.getOrNull())
                if (cashoutFeesIncluded) state.setValueOnMain(TransferState.FEES_CALCULATIONWITHCASHOUT_DONE) else state.setValueOnMain(
                    TransferState.FEES_CALCULATION_DONE
                )
            }
            // A Result is either a success or a failure, so only one of the two branches runs per
            // response.
            result.exceptionOrNull()?.let {
                contactNumberData.setValueOnMain(result.errorOrNull())
                state.setValueOnMain(TransferState.FEES_CALCULATION_FAILED)
            }
        }
    }

    /**
     * A new ConfigLoadCallback is built for each response and given this view model; loadBalance
     * does the same with BalanceLoadCallback.
     */
    fun loadConfiguration(unifiedTag: String) = transferService.fetchConfiguration(unifiedTag) { ConfigLoadCallback(this).invoke(it) }

    fun loadBalance() = transferService.fetchBalance { BalanceLoadCallback(this).invoke(it) }

    /** Checks the PIN: the user's info (and so USER_AUTHORIZED or USER_SUSPENDED) or PIN_EXCEPTION. */
    fun checkPin(pin: String) = transferService.fetchUserInfo(pin) { InfoLoadCallback(this).invoke(it) }

    /**
     * Setting a number restarts contactInfoLiveData's switchMap with observeStatus for that
     * number.
     */
    fun setContactNumberInput(msisdn: String) = contactNumberInput.setValueOnMain(msisdn)

    /** Answers the identical-transaction check (action confirmIdentical or cancelIdentical). */
    fun transfer(amount: String, currency: String, type: String, peer: String, reference: String, action: String) =
        transferService.transferIdentical(amount, currency, type, peer, reference, action) { TransactionCallback(this).invoke(it) }

    /**
     * Only the exact status strings "authorized" and "suspended" change the state; any other
     * status leaves it unchanged.
     */
    inner class UserInfoObserver : Observer<UserOMInfo> {
        override fun onChanged(userInfoData2: UserOMInfo) {
            // With ?., a null status gives null, and null.equals("authorized") is false in Kotlin,
            // so nothing is set.
            if (userInfoData2?.status.equals("authorized")) {
                state.setValueOnMain(TransferState.USER_AUTHORIZED)
            }

            if (userInfoData2?.status.equals("suspended")) {
                state.setValueOnMain(TransferState.USER_SUSPENDED)
            }
        }
    }

    /**
     * Undoes the observeForever from init so the observer does not stay registered after the view
     * model is cleared.
     */
    override fun onCleared() {
        userInfo.removeObserver(userInfoObserver)
    }
}
