/*
 * On each scroll, publishes the section label of the first visible row into the view model's
 * currentSection.
 */
package app.contact.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContactScrollListener(private val fragment: ContactListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val llm = fragment.binding.contactRecyclerView
            .layoutManager as LinearLayoutManager
        // An empty list gives position -1, which getSectionLabel maps to null.
        fragment.viewModel.currentSection.value =
            ContactListFragment.getContactAdapter(fragment).getSectionLabel(llm.findFirstVisibleItemPosition())
    }
}
