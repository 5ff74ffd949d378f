/*
 * Turns a download Result into the view model's final state: INVOICE_DOWNLOADED on success,
 * INVOICE_DOWNLOAD_ERROR on failure. The Uri itself is ignored.
 */
package app.ads.format

import android.net.Uri
import app.network.setValueOnMain

/**
 * Callback executed when the download of an invoice completes
 */
class InvoiceDownloadCallback(private val viewModel: InvoiceDetailViewModel) : (Result<Uri>) -> Unit {
    override fun invoke(result: Result<Uri>) {
        // A Result is either success or failure, so exactly one of these two branches posts a
        // state.
        if (result.isSuccess) {
            viewModel.mutableStatus.setValueOnMain(InvoiceDetailViewModel.InvoiceDetailState.INVOICE_DOWNLOADED)
        }
        if (result.isFailure) {
            viewModel.mutableStatus.setValueOnMain(InvoiceDetailViewModel.InvoiceDetailState.INVOICE_DOWNLOAD_ERROR)
        }
    }
}
