/*
 * Hosts the contact list screen and sends on the phone number the user picks. onCreateView builds
 * the binding, and then onViewCreated creates the adapter and shares it and one layout manager
 * between the RecyclerView and the fast scroller. It also attaches the observers and the scroll
 * listener. onResume re-applies the filter, which needs that adapter to exist. The filter always
 * reaches the view model, but it reaches the repository only once READ_CONTACTS is granted;
 * otherwise the permission is requested once. A contact with one number is passed on at once, and
 * one with several opens a bottom sheet to choose.
 */
package app.contact.list

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.contact.binding.ContactListFragmentBinding
import app.contacts.repository.Contact
import app.ui.base.BaseFragment
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.orange.myorange.ocd.R
import com.orange.omnis.library.contact.ui.ContactListLayoutManager
import com.orange.omnis.library.contact.ui.FastScroller
import timber.log.Timber

class ContactListFragment : BaseFragment() {

    lateinit var binding: ContactListFragmentBinding
    lateinit var contactListAdapter: ContactListAdapter
    /**
     * Once set, it stays true for this fragment instance, so the permission dialog is not shown
     * again on each resume.
     */
    private var permissionRequested = false
    /**
     * Null stands for "no filter"; applyFilter turns an empty string into null.
     */
    @JvmField var currentFilter: String? = null

    val viewModel: ContactListViewModel by injectViewModel()
    lateinit var layoutManager: LinearLayoutManager
    lateinit var fastScroller: FastScroller

    /**
     * By default a selection is only logged; callers replace this through
     * setNumberSelectedListener.
     */
    @JvmField var numberSelectedListener: (String, Contact) -> Unit = NumberSelectedLogger

    // check if permission
    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so contactListAdapter is initialised. Re-applying here gives
        // the search query to the repository if the permission was granted while the fragment was
        // paused.
        applyFilter(currentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contactListAdapter = ContactListAdapter(viewLifecycleOwner) {
            Timber.d("selected contact $it")
            when (it.phoneNumbers.size) {
                // A contact without numbers cannot be selected, so the click does nothing.
                0 -> return@ContactListAdapter
                1 -> numberSelectedListener(it.phoneNumbers.first().number, it)
                else -> {
                    val dialog = MaterialDialog(
                        requireContext(),
                        BottomSheet(LayoutMode.WRAP_CONTENT)
                    )
                    dialog.customView(R.layout.choose_number_bottomsheet)

                    // If the sheet layout has no such list, no adapter is set but the sheet is
                    // still shown.
                    dialog.getCustomView()
                        .findViewById<ListView>(R.id.choose_number_list)
                        ?.adapter = ContactNumberAdapter(
                        it.phoneNumbers, NumberSelectedHandler(
                            it,
                            dialog,
                            numberSelectedListener
                        )
                    )

                    dialog.show()
                }
            }
        }


        // The fast scroller gets this same layout manager and adapter below, so it scrolls and
        // labels the list the user sees.
        layoutManager = ContactListLayoutManager(this, requireContext())
        binding.contactRecyclerView.adapter = contactListAdapter
        binding.contactRecyclerView.layoutManager = layoutManager

        fastScroller = binding.contactFastScroll
        fastScroller.adapter = contactListAdapter
        fastScroller.layoutManager = layoutManager

        viewModel.sectionLabels.observe(viewLifecycleOwner, IndexListObserver<Any>(this))

        viewModel.contacts.observe(viewLifecycleOwner, PagedListObserver<Any>(this))
        binding.contactSelect.setOnClickListener(AddNumberClickListener(this))
        binding.contactRecyclerView.addOnScrollListener(
            ContactScrollListener(
                this
            )
        )
    }

    fun applyFilter(withFilter: String?) {
        // "" becomes null, while "06" is kept as is.
        currentFilter = if (withFilter.isNullOrEmpty()) null else withFilter
        contactListAdapter.filterQuery = currentFilter
        // Set before the permission check, so the view model's flags react to the filter even
        // without access to contacts.
        viewModel.filterText.value = currentFilter
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.filterText.value = currentFilter
            viewModel.contactService.setSearchQuery(currentFilter)
        } else {
            // Asked at most once; a refusal is not asked again on later resumes.
            if (!permissionRequested) {

                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    PERMISSION_REQUEST_CODE
                )
                permissionRequested = true
            }
        }
    }

    fun setNumberSelectedListener(listener: (String, Contact) -> Unit) {
        numberSelectedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Kept in a local variable and stored in the property at the end; onViewCreated depends on
        // the property being set.
        val binding = DataBindingUtil.inflate<ContactListFragmentBinding>(
            inflater,
            R.layout.contact_list_fragment, container, false
        )

        binding.viewModel = viewModel
        // This binding observes data only for the lifetime of the fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    companion object {
        /**
         * Static access used by ContactScrollListener to reach the adapter.
         */
        @JvmStatic
        fun getContactAdapter(contactListFragment: ContactListFragment) =
            contactListFragment.contactListAdapter

        /**
         * Identifies this request in the permission result callback.
         */
        private val PERMISSION_REQUEST_CODE = 4201

        const val START_POSITION = 0
    }

    object NumberSelectedLogger : (String, Contact) -> Unit {
        override fun invoke(msisdn: String, contact: Contact) {
            Timber.d("selected number $msisdn from $contact")
        }
    }
}
