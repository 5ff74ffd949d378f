package app.transactions.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.contacts.repository.Contact
import app.core.ApiError
import app.transactionshistory.repository.TransactionsDataSource
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction

/**
 * Holds the history screen's state. errorData, contactNumberData and headerDateData are public and
 * mutable, so other classes write them directly.
 */
class TransactionsHistoryOMViewModel(
    private val transactionsHistoryOMService: TransactionsDataSource
) : ViewModel() {

    enum class LoadingState {
        NOT_STARTED, ON_GOING, DONE, FAILED
    }

    private val transactionsData = MutableLiveData<List<Transaction>>()
    val transactions: LiveData<List<Transaction>> = transactionsData

    private val state = MutableLiveData<LoadingState>().also { it.m(LoadingState.NOT_STARTED) }
    val stateLiveData: LiveData<LoadingState> = state

    val errorData = MutableLiveData<ApiError>()

    val contactNumberData = MutableLiveData<String>()
    /**
     * switchMap drops the previous lookup whenever a new number is posted, so only the latest
     * number's contact reaches observers.
     */
    val contactInfo: LiveData<Contact> = Transformations.switchMap(contactNumberData) { contactNumber ->
        transactionsHistoryOMService.getContactInfo(contactNumber)
    }

    val headerDateData = MutableLiveData<String>()
    val headerDate: LiveData<String> = headerDateData
}
