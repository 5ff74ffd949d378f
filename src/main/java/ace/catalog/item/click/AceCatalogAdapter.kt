/*
 * Shows AceItem entries in a RecyclerView, with each row inflated from a data-binding layout. The
 * caller sets items and hasBackground. When a row is bound, onBindViewHolder copies that
 * position's item and the shared background flag into the row's binding. It also attaches a
 * CatalogItemClickListener built from this adapter and the item.
 */
package ace.catalog.item.click

import ace.catalog.item.binding.AceCatalogItemBinding
import ace.model.AceItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.orange.myorange.ocd.R

class AceCatalogAdapter(
    val listener: OnCatalogItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw rows by itself, because nothing here calls a notify
     * method.
     */
    var items: List<AceItem> = emptyList()

    var hasBackground: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding: AceCatalogItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.ace_catalog_item, parent, false
        )
        return CatalogItemViewHolder(itemBinding)
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder only returns CatalogItemViewHolder.
     * executePendingBindings applies the new values immediately, so a recycled row does not
     * briefly show its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CatalogItemViewHolder).let {
            val item = items[position]
            it.binding.catalogItem = item
            it.binding.hasBackground = hasBackground

            it.binding.root.setOnClickListener(CatalogItemClickListener(this, item))

            it.binding.executePendingBindings()
        }
    }

    interface OnCatalogItemClickListener {
        fun onItemClick(aceItem: AceItem)
    }

    inner class CatalogItemViewHolder(internal val binding: AceCatalogItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
