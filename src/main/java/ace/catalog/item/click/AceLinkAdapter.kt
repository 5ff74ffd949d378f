/*
 * Lists AceLink entries as button rows in a RecyclerView. Each row binds the link name and an
 * outlined-style flag. The full and outlined buttons get different listener types, each built from
 * the holder, the link and its bound position.
 */
package ace.catalog.item.click

import ace.catalog.item.binding.AceCatalogItemLinkBinding
import ace.model.AceLink
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.orange.myorange.ocd.R

class AceLinkAdapter(
    val listener: OnLinkClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var links: List<AceLink> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding: AceCatalogItemLinkBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.ace_catalog_item_link, parent, false
        )
        return LinkViewHolder(itemBinding)
    }

    override fun getItemCount() = links.size

    /**
     * listPosition is captured in both listeners, so it reflects the position at bind time until
     * the row is rebound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, listPosition: Int) {
        val linkViewHolder = viewHolder as LinkViewHolder
        val link = links[listPosition]
        
        linkViewHolder.binding.linkName = link.name
        // The outlined style depends only on the list size. One link gives isOutlined false, and
        // two or more give true for every row.
        linkViewHolder.binding.isOutlined = links.size > 1

        linkViewHolder.binding.btActionFull.setOnClickListener(
            CatalogLinkPositionClickListener(linkViewHolder, link, listPosition)
        )
        linkViewHolder.binding.btActionOutlined.setOnClickListener(
            CatalogLinkClickListener(linkViewHolder, link, listPosition)
        )
        
        linkViewHolder.binding.executePendingBindings()
    }

    interface OnLinkClickListener {
        fun onLinkClick(aceLink: AceLink, ordering: Int)
    }

    inner class LinkViewHolder(internal val binding: AceCatalogItemLinkBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the enclosing adapter, so code holding only the view holder can still reach
         * listener and links.
         */
        val adapter: AceLinkAdapter get() = this@AceLinkAdapter
    }
}
