package app.ads.format;

import android.view.View;

import com.orange.omnis.library.invoices.ui.navigation.InvoiceDetailActivity;

import analytics.AnalyticsTracker;
import analytics.invoices.InvoicesViewEvent;

/** Tracks the tap, then lets the activity show the invoice. */
public final class DownloadClickListener implements View.OnClickListener {
    public final InvoiceDetailActivity activity;

    public DownloadClickListener(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InvoiceDetailActivity activity = this.activity;
        // A missing tracker only skips tracking. downloadInvoice runs either way, after any tracking.
        AnalyticsTracker tracker = activity.getAnalyticsLogger();
        if (tracker != null) {
            tracker.logEvent(new InvoicesViewEvent());
        }
        activity.downloadInvoice();
    }
}
