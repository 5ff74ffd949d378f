/*
 * Holds the observable state of the transaction history screen: the loaded transactions, a loading
 * state that starts at NOT_STARTED, the last API error, a contact looked up from a number, and the
 * current header date string. Most mutable fields are paired with a read-only LiveData for
 * observers; errorData is exposed directly.
 */
package app.transactions.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.contacts.repository.Contact
import app.core.ApiError
import app.transactionshistory.repository.TransactionsDataSource
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction

class TransactionsHistoryOMViewModel(
    val service: TransactionsDataSource
) : ViewModel() {

    enum class LoadingState {
        NOT_STARTED, ON_GOING, DONE, FAILED
    }

    @JvmField val transactionsData = MutableLiveData<List<Transaction>>()
    @JvmField val transactions: LiveData<List<Transaction>> = transactionsData

    @JvmField val state = MutableLiveData<LoadingState>().also { it.value = LoadingState.NOT_STARTED }
    val stateLiveData: LiveData<LoadingState> = state

    val errorData = MutableLiveData<ApiError>()

    val contactNumberData = MutableLiveData<String>()
    /**
     * Each number set on contactNumberData switches the source to service.getContactInfo for that
     * number; the lookup only runs while contactInfo has an active observer.
     */
    val contactInfo: LiveData<Contact> = contactNumberData.switchMap { contactNumber ->
        service.getContactInfo(contactNumber)
    }

    val headerDateData = MutableLiveData<String>()
    @JvmField val headerDate: LiveData<String> = headerDateData
}
