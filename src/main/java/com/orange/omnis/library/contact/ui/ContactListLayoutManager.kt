package com.orange.omnis.library.contact.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contact.list.ContactListFragment

/**
 * The layout manager used by [ContactListFragment].
 */
class ContactListLayoutManager(
    private val fragment: ContactListFragment,
    context: Context
) : LinearLayoutManager(
    context,
    RecyclerView.VERTICAL,
    false
) {

    /**
     * We override the method to be able to check if the FastScroller should be visible.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Runs after the parent layout so the check below sees the children laid out for this
        // pass.
        super.onLayoutChildren(recycler, state)

        val childCount = this.findLastVisibleItemPosition() - this.findFirstVisibleItemPosition() + 1
        // The fast scroller is shown only when the adapter's itemCount exceeds the span computed above;
        // an equal or smaller value hides it with GONE, so it takes no space.
        if (ContactListFragment.getContactAdapter(fragment).itemCount > childCount) {
            fragment.fastScroller.visibility = View.VISIBLE
        } else {
            fragment.fastScroller.visibility = View.GONE
        }
    }
}
