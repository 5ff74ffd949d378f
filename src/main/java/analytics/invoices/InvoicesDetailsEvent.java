/*
 * Parameterless analytics event invoices_details; it hands the base class a null parameter map.
 */
package analytics.invoices;

import analytics.AnalyticsEvent;

public final class InvoicesDetailsEvent extends AnalyticsEvent {
    public InvoicesDetailsEvent() {
        super("invoices_details", null, false, 6);
    }
}
