/*
 * Parameterless analytics event invoices_view; it hands the base class a null parameter map.
 */
package analytics.invoices;

import analytics.AnalyticsEvent;

public final class InvoicesViewEvent extends AnalyticsEvent {
    public InvoicesViewEvent() {
        super("invoices_view", null, false, 6);
    }
}
