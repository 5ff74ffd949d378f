/*
 * Displays a list of invoice items, each paired with a colour, through data-bound rows. Each row
 * binding receives its legend and the shared quantity formatter. There is a single view type, so
 * every holder the adapter creates is an InvoiceItemViewHolder.
 */
package app.ads.format

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.invoice.databinding.InvoiceDetailItemBinding
import app.ui.base.QuantityFormatter
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.InvoiceItem

class InvoiceItemsAdapter(private val quantityFormatter: QuantityFormatter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The item count and the bound rows both read this list, so a replaced list shows only once
     * the adapter redraws.
     */
    var legends: List<InvoiceItemLegend> = emptyList()

    override fun getItemCount() = legends.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<InvoiceDetailItemBinding>(
            LayoutInflater.from(parent.context), R.layout.invoice_detail_item, parent, false
        )
        return InvoiceItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates InvoiceItemViewHolder.
        holder as InvoiceItemViewHolder
        val item = legends[position]
        holder.binding.run {
            invoiceItemLegend = item
            quantityFormatter = this@InvoiceItemsAdapter.quantityFormatter
            // Applies the bindings now instead of on the next frame, so a recycled row never shows
            // stale data.
            executePendingBindings()
        }
    }

    /**
     * Pairs an invoice item with a colour int used when its row is rendered.
     */
    data class InvoiceItemLegend(
        @JvmField val invoiceItem: InvoiceItem,
        @JvmField @ColorInt val color: Int
    )

    inner class InvoiceItemViewHolder(val binding: InvoiceDetailItemBinding) : RecyclerView.ViewHolder(binding.root)
}
