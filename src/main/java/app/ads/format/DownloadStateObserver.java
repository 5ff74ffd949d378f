package app.ads.format;

import androidx.lifecycle.Observer;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.invoices.ui.navigation.InvoiceDetailActivity;

/** Tells the user how the invoice download ended. */
public final class DownloadStateObserver implements Observer {
    public final InvoiceDetailActivity activity;

    public DownloadStateObserver(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        InvoiceDetailViewModel.InvoiceDetailState state = (InvoiceDetailViewModel.InvoiceDetailState) object;
        // A null state is ignored and shows no message.
        if (state == null) {
            return;
        }
        // Only a finished or failed download shows a message, and any other state leaves the screen
        // unchanged. Failure passes R.string.empty where success passes the view string.
        switch (state) {
            case INVOICE_DOWNLOADED:
                this.activity.showSnackbar(R.string.consumption_invoice_download_success,
                        R.string.consumption_invoice_download_view);
                break;
            case INVOICE_DOWNLOAD_ERROR:
                this.activity.showSnackbar(R.string.consumption_invoice_download_failure, R.string.empty);
                break;
            default:
                break;
        }
    }
}
