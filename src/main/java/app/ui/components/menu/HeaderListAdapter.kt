/*
 * RecyclerView adapter base for lists that mix header rows with item rows. A subclass decides
 * which positions are items and creates their holders. Every other position uses a data-bound list
 * header layout. The view type from getItemViewType chooses the holder factory in
 * onCreateViewHolder, so both methods rely on the same 1 and 0 codes.
 */
package app.ui.components.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ListHeaderBinding
import com.orange.myorange.ocd.R

abstract class HeaderListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Items of any type. Only their count is used here, and subclasses read the entries.
     */
    var items: List<Any> = listOf()

    override fun getItemCount() = items.size

    // View type 1 is an item supplied by the subclass, anything else is a list header
    override fun getItemViewType(position: Int) =
        if (isItemPosition(position)) {
            1
        }
        else {
            0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 1) {
            createItemViewHolder(parent)
        }
        else {
            createHeaderViewHolder(parent)
        }

    /**
     * Any position where this returns false is given a header holder.
     */
    abstract fun isItemPosition(position: Int): Boolean
    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Open so that a subclass can supply its own header layout.
     */
    open fun createHeaderViewHolder(group: ViewGroup) : RecyclerView.ViewHolder {
        val binding: ListHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.list_header, group, false)
        return HeaderViewHolder(binding)
    }

    inner class HeaderViewHolder(val binding: ListHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
