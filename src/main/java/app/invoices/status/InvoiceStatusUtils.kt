/*
 * Maps invoice status to a text and an icon, and bindStatus applies both to an ImageView. The
 * JvmName lets Java callers reach these functions through InvoiceStatusUtils.
 */
@file:JvmName("InvoiceStatusUtils")

package app.invoices.status

import android.content.Context
import android.widget.ImageView
import app.invoice.util.InvoiceExtensionsKt.isInCurrentMonth
import app.invoice.util.InvoiceExtensionsKt.isOverdue
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice

internal fun Context.getStatusText(status: Invoice.InvoiceStatus) = when (status) {
    Invoice.InvoiceStatus.UNPAID -> R.string.consumption_invoice_status_unpaid
    Invoice.InvoiceStatus.PARTIALLY_PAID -> R.string.consumption_invoice_status_partially_paid
    Invoice.InvoiceStatus.PAID -> R.string.consumption_invoice_status_paid
    // UNKNOWN skips getString, so the function returns null.
    Invoice.InvoiceStatus.UNKNOWN -> null
}?.let(this::getString)

/**
 * Java callers see this function as getStatusIcon.
 */
@JvmName("getStatusIcon")
internal fun Invoice.InvoiceStatus.getStatusIconRes() = when (this) {
    Invoice.InvoiceStatus.UNPAID -> R.drawable.ic_invoice_unpaid
    Invoice.InvoiceStatus.PARTIALLY_PAID -> R.drawable.ic_invoice_partial
    Invoice.InvoiceStatus.PAID -> R.drawable.ic_invoice_paid
    Invoice.InvoiceStatus.UNKNOWN -> null
}

internal fun ImageView.bindStatus(invoice: Invoice) {
    // Invoices of the current month show their status icon, older overdue ones an alert icon
    val status = when {
        // The current-month check comes first, so a current-month invoice shows its status icon
        // even when it is overdue.
        isInCurrentMonth(invoice) -> invoice.status.getStatusIconRes()
        isOverdue(invoice) -> R.drawable.ic_invoice_alert
        else -> null
    }

    // A null choice clears the image. Example: an older invoice for which isOverdue is false shows
    // no icon, yet it still gets its status text as content description.
    setImageDrawable(status?.let { context.getDrawable(it) })
    contentDescription = context.getStatusText(invoice.status)
}
