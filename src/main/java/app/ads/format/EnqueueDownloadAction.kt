/*
 * Enqueues a prepared system download request, then registers a completion receiver tied to the
 * returned id so onComplete fires only for this download. The receiver unregisters itself from the
 * given context once that download ends.
 */
package app.ads.format

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri

/**
 * Action that enqueues the download of the invoice and listens for its completion
 */
class EnqueueDownloadAction(
    private val manager: DownloadManager,
    private val request: DownloadManager.Request,
    private val onComplete: (Result<Uri>) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val id = manager.enqueue(request)
        val receiver = InvoiceDownloadManager.DownloadCompleteReceiver(id, onComplete)
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(receiver, filter)
    }
}
