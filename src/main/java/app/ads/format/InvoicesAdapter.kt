/*
 * Renders a mixed list of Invoice entries and String section headers on top of HeaderListAdapter.
 * Invoice rows show a localized month-and-year label, or the invoice name as a fallback, and
 * forward clicks to the listener. Header rows get a title, a divider and a top margin that depend
 * on their position. The locale is read from the user session on each access.
 */
package app.ads.format

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.invoice.databinding.InvoiceItemBinding
import app.network.capitalize
import app.ui.base.QuantityFormatter
import app.ui.components.menu.HeaderListAdapter
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice
import java.text.SimpleDateFormat
import java.util.Locale

class InvoicesAdapter(
    val listener: InvoiceListener,
    private val quantityFormatter: QuantityFormatter,
    private val userService: UserSession
) : HeaderListAdapter() {

    /**
     * Recomputed on every read: the user's preferred locale if set, otherwise the device default.
     */
    private val locale: Locale
        get() = userService.preferredLocaleLiveData.value ?: Locale.getDefault()

    override fun isItemPosition(position: Int): Boolean {
        // Only Invoice entries are item rows; every other entry is treated as a header and must be
        // a String for the cast when it is bound.
        return items[position] is Invoice
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<InvoiceItemBinding>(
            LayoutInflater.from(parent.context), R.layout.invoice_item, parent, false
        )
        return InvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InvoiceViewHolder -> {
                val invoice = items[position] as Invoice

                // "LLLL yyyy" gives the standalone full month name followed by the four-digit year
                // in the chosen locale.
                val dateFormat = SimpleDateFormat("LLLL yyyy", locale)

                holder.binding.run {
                    this.invoice = invoice
                    // When startPeriod is null, the invoice's name is shown instead of a date.
                    invoiceDate = invoice.startPeriod?.let {
                        // Capitalize the formatted month name
                        dateFormat.format(it).capitalize(locale)
                    } ?: invoice.name
                    this.quantityFormatter = this@InvoicesAdapter.quantityFormatter
                    // The click lambda captures this invoice, so a recycled holder reports the
                    // invoice of its latest bind.
                    root.setOnClickListener { listener.onInvoiceClicked(invoice) }
                    executePendingBindings()
                }
            }
            is HeaderListAdapter.HeaderViewHolder -> {
                val title = items[position] as String
                // The first header sits closer to the top (spacing_xs); later headers use
                // spacing_s.
                val marginTop = if (position == 0) {
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.spacing_xs)
                } else {
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.spacing_s)
                }
                holder.binding.run {
                    // A blank or whitespace-only title becomes null instead of an empty string.
                    headerTitle = title.takeIf { it.isNotBlank() }
                    tvHeaderTitle.contentDescription = null
                    // Only headers after the first get a divider separating them from the
                    // preceding section.
                    this.withDivider = position > 0
                    this.marginTop = marginTop
                    executePendingBindings()
                }
            }
        }
    }

    inner class InvoiceViewHolder(val binding: InvoiceItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface InvoiceListener {
        fun onInvoiceClicked(invoice: Invoice)
    }
}
