/*
 * Turns an invoice into a system DownloadManager job and reports the outcome through a Result<Uri>
 * callback. download builds the path and headers with the request builder, configures the request,
 * and hands it to EnqueueDownloadAction. That action enqueues the request and registers a
 * DownloadCompleteReceiver for the returned id. The receiver ignores broadcasts for other ids,
 * reads the job's status, calls onComplete with the file Uri or an ApiError, and then unregisters
 * itself.
 */
package app.ads.format

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.ApiError
import android.os.Environment
import app.invoices.data.InvoiceDownloadRequest
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice
import app.ui.base.downloadManager
import timber.log.Timber

class InvoiceDownloadManager(
    private val requestBuilder: InvoiceDownloadRequest.Builder
) {
    /**
     * Enqueues the invoice's file (path and headers from the request builder) on the system
     * download manager, into the public Downloads folder; onComplete gets the file's Uri once
     * DownloadCompleteReceiver sees the download end.
     */
    fun download(context: Context, invoice: Invoice, onComplete: (Result<Uri>) -> Unit) {
        val request = requestBuilder.withInvoice(invoice).build()
        // With no DownloadManager available, the callback fails at once with error_unknown, and
        // nothing is enqueued or registered.
        val manager = context.downloadManager ?: return onComplete(Result.failure(ApiError(R.id.error_unknown)))
        val downloadRequest = DownloadManager.Request(Uri.parse(request.path)).apply {
            request.headers.forEach { (name, value) -> addRequestHeader(name, value) }
            setTitle(invoice.name)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name comes from the invoice number, so number 1234 is saved as
            // invoice-1234.pdf.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoice-${invoice.number}.pdf")
        }
        // The receiver is registered on the application context rather than the caller's context.
        EnqueueDownloadAction(manager, downloadRequest, onComplete, context.applicationContext).invoke()
    }

    /**
     * Observes when the download of the invoice has completed and notifies the result of the download
     */
    class DownloadCompleteReceiver(
        private val downloadId: Long,
        private val onComplete: (Result<Uri>) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra reads as -1, and any id other than downloadId becomes null. Such a
            // broadcast is ignored and the receiver stays registered.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)?.takeIf { it == downloadId }
            if (id != null && context != null) {
                val manager = context.downloadManager
                if (manager != null) {
                    val query = DownloadManager.Query().setFilterById(id)
                    val cursor = manager.query(query)
                    cursor.moveToFirst()
                    // If the cursor has no row or the column is absent, getInt throws and
                    // runCatching yields null, which falls into the failure branch.
                    val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS).let { columnIndex ->
                        runCatching { cursor.getInt(columnIndex) }.getOrNull()
                    }
                    // Every status other than successful, including null, is reported as a
                    // failure.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        cursor.close()
                        val invoiceUri = manager.getUriForDownloadedFile(id)
                        onComplete(Result.success(invoiceUri))
                        context.unregisterReceiver(this)
                    } else {
                        val rawFailureReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON).let { columnIndex ->
                            runCatching { cursor.getInt(columnIndex) }.getOrNull()
                        }
                        cursor.close()
                        // A reason that could not be read is reported as -1 and passed as the
                        // ApiError's HTTP status.
                        val failureReason = rawFailureReason ?: -1
                        Timber.d("Invoice download failed with reason $failureReason")
                        val error = ApiError.fromHttpStatus(failureReason, null)
                        onComplete(Result.failure(error))
                        context.unregisterReceiver(this)
                    }
                }
            }
        }
    }
}
