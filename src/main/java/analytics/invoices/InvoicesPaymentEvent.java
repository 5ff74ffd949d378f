/*
 * Parameterless analytics event invoices_payment; it hands the base class a null parameter map.
 */
package analytics.invoices;

import analytics.AnalyticsEvent;

public final class InvoicesPaymentEvent extends AnalyticsEvent {
    public InvoicesPaymentEvent() {
        super("invoices_payment", null, false, 6);
    }
}
