/*
 * Shows contacts from a paged list as data-bound rows and tells a fast scroller which section each
 * row belongs to. Each bound row gets a ContactSectionItem built from its contact, the contact
 * just above it and the current filter query, plus a click listener built from the same values.
 * Other code fills the sections list. Section indexes map one to one onto adapter positions, so
 * getSectionLabel can be called with a row position.
 */
package app.contact.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.contact.binding.ContactListItemBinding
import app.contacts.repository.Contact
import com.orange.myorange.ocd.R
import java.util.ArrayList
import java.util.Locale

class ContactListAdapter(
    private var lifecycleOwner: LifecycleOwner,
    var onContactSelected: (Contact) -> Unit
) : PagedListAdapter<Contact, ContactListAdapter.ContactViewHolder>(CONTACT_DIFF_CALLBACK), SectionIndexer {

    /**
     * Index labels, one per position as getSectionForPosition and getPositionForSection treat
     * them; this class only reads the list.
     */
    @JvmField val sections = ArrayList<String>()
    var filterQuery: String? = null

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // A null item, such as a position the paged list has not loaded yet, leaves the row
        // unbound.
        val viewModel = getItem(position) ?: return
        // The neighbour above is passed along; the first row has none and gets null.
        val previous = if (position > 0) getItem(position - 1) else null
        // Copied once so the item and its click listener both see the same query, even if
        // filterQuery changes meanwhile.
        val seachQuery = filterQuery
        holder.binding.apply {
            contactViewModel = ContactSectionItem(viewModel, previous, seachQuery)
            contactItem.setOnClickListener(
                ContactEntryClickListener(
                    holder,
                    viewModel,
                    previous,
                    seachQuery
                )
            )
            // Display name, plus a space and the matched name when there is one: "Ann" with
            // "Annie" gives "Ann Annie".
            contactItem.contentDescription =
                "${contactViewModel?.displayName}${contactViewModel?.matchedName?.let { " $it" } ?: ""}"
        }
    }

    override fun getSections(): Array<Any> {
        return sections.toTypedArray<Any>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val itemViewBinding =
            DataBindingUtil.inflate<ContactListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.contact_list_item, parent, false
            ).apply {
                // Lets LiveData used in the row layout update while the owner is active.
                lifecycleOwner = this@ContactListAdapter.lifecycleOwner
            }

        return ContactViewHolder(itemViewBinding)
    }

    /**
     * Upper-cases the label in the default locale; out of range gives null. With sections ["a",
     * "b"], position 1 gives "B", while 2 or -1 gives null.
     */
    fun getSectionLabel(position: Int): String? {
        val enoughSections = position >= 0 && sections.size > position
        return if (enoughSections) (getSections()[position] as String).toUpperCase(Locale.getDefault()) else null
    }

    /**
     * Identity mapping: section n is at position n.
     */
    override fun getPositionForSection(section: Int): Int {
        return section
    }

    override fun getSectionForPosition(position: Int): Int {
        return position
    }

    inner class ContactViewHolder(val binding: ContactListItemBinding) :
        RecyclerView.ViewHolder(binding.root) { val adapter get() = this@ContactListAdapter }

    companion object {
        val CONTACT_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(
                oldContact: Contact,
                newContact: Contact
            ): Boolean {
                // Rows are the same entry only when both the display name and the phone number
                // list are equal.
                return TextUtils.equals(oldContact.displayName, newContact.displayName) &&
                        oldContact.phoneNumbers == newContact.phoneNumbers
            }

            override fun areContentsTheSame(
                oldContact: Contact,
                newContact: Contact
            ): Boolean {
                // Only the display name is compared, so other content changes do not rebind the
                // row.
                return TextUtils.equals(oldContact.displayName, newContact.displayName)
            }
        }
    }
}
