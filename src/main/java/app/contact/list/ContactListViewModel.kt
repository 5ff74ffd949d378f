/*
 * Exposes the repository's paged contacts and index letters, and the filter text, current section,
 * loading and button state bound by the fragment's layout. showAddNumber and showNoResults each
 * have two sources, the contact list and the filter text, and either change recomputes them. Both
 * need an empty list: showAddNumber also needs a filter that looks like a phone number, and
 * showNoResults needs one that does not.
 */
package app.contact.list

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.contacts.repository.Contact
import app.contacts.repository.ContactRepository
import app.network.orFalse
import app.network.orTrue

class ContactListViewModel(val contactService: ContactRepository) : ViewModel() {

    val filterText = MutableLiveData<String?>(null)

    val contacts: LiveData<PagedList<Contact>> = contactService.contactPages
    val sectionLabels: LiveData<List<String>> = contactService.indexLetters
    val showAddNumber = MediatorLiveData<Boolean>()
    val showNoResults = MediatorLiveData<Boolean>()
    val isLoading = MutableLiveData(true)
    val enableSelectButton = MutableLiveData(true)
    val currentSection = MutableLiveData<String?>()

    init {
        showAddNumber.value = false
        // Starts false and is recomputed whenever contacts or the filter emits.
        showAddNumber.addSource(contacts, EmptyListObserver(0, showAddNumber, this))
        showAddNumber.addSource(filterText, FilterTextObserver(0, showAddNumber, this))
        showNoResults.value = false
        showNoResults.addSource(contacts, EmptyListObserver(1, showNoResults, this))
        showNoResults.addSource(filterText, FilterTextObserver(1, showNoResults, this))
    }

    // kind 0 feeds showAddNumber (filter is a phone number), kind 1 feeds showNoResults (it is not)
    class EmptyListObserver(private val kind: Int, private val target: MediatorLiveData<Boolean>, private val viewModel: ContactListViewModel) :
        Observer<PagedList<Contact>> {

        override fun onChanged(pagedList: PagedList<Contact>) {
            // With an empty list and the filter "Bob", kind 1 gives true and kind 0 false; any
            // non-empty list gives false for both.
            val result = pagedList.isEmpty() && if (kind == 0) isPhoneNumber(viewModel,
                    viewModel.filterText.value) else !isPhoneNumber(viewModel, viewModel.filterText.value)
            target.value = result
        }
    }

    class FilterTextObserver(private val kind: Int, private val target: MediatorLiveData<Boolean>, private val viewModel: ContactListViewModel) :
        Observer<String?> {
        override fun onChanged(filter: String?) {
            // Before any page loads, the null result of isEmpty goes through orTrue rather than
            // failing.
            val result = viewModel.contacts.value?.isEmpty().orTrue() && if (kind == 0) isPhoneNumber(viewModel,
                    filter) else !isPhoneNumber(viewModel, filter)
            target.value = result
        }
    }

    companion object {
        /**
         * matches() needs the whole text to fit Patterns.PHONE; a null text goes through orFalse.
         */
        fun isPhoneNumber(viewModel: ContactListViewModel, text: String?): Boolean {
            return text?.let {
                Patterns.PHONE.matcher(it).matches()
            }.orFalse()
        }
    }
}
