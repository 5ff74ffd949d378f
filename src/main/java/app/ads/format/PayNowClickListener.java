/*
 * Handles the pay-now tap. It logs a payment event when a tracker exists, then reads the invoice
 * the view model currently holds and opens its payment path through the navigation controller.
 * Nothing opens when no invoice is loaded, when the invoice has no payment URL, or when the URL
 * type is not WEB_VIEW, but the event is logged in all those cases.
 */
package app.ads.format;

import android.view.View;

import com.orange.omnis.library.invoices.domain.Invoice;
import com.orange.omnis.library.invoices.domain.Url;
import com.orange.omnis.library.invoices.ui.navigation.InvoiceDetailActivity;

import analytics.AnalyticsTracker;
import analytics.invoices.InvoicesPaymentEvent;

/** Tracks the payment tap and opens the invoice's payment page when it is meant for a web view. */
public final class PayNowClickListener implements View.OnClickListener {
    public final InvoiceDetailActivity activity;

    public PayNowClickListener(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InvoiceDetailActivity activity = this.activity;
        AnalyticsTracker tracker = activity.getAnalyticsLogger();
        if (tracker != null) {
            tracker.logEvent(new InvoicesPaymentEvent());
        }
        Invoice invoice = activity.getViewModel().invoice.getValue();
        if (invoice != null) {
            Url paymentUrl = invoice.paymentUrl;
            if (paymentUrl != null && paymentUrl.type == Url.UrlType.WEB_VIEW) {
                activity.getNavigationController().openUrl(activity, paymentUrl.path);
            }
        }
    }
}
