/*
 * Totals an invoice's item prices only when every item is priced in one unit. Mixed units or an
 * invoice with no items give null.
 */
package app.ads.format;

import androidx.arch.core.util.Function;

import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.library.invoices.domain.Invoice;
import com.orange.omnis.library.invoices.domain.InvoiceItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/** Sums the invoice items into one quantity when they all share a unit; null otherwise. */
public final class InvoiceQuantityMapper implements Function {
    /**
     * Single shared instance; apply keeps no state between calls.
     */
    public static final InvoiceQuantityMapper INSTANCE = new InvoiceQuantityMapper();

    @Override
    public final Object apply(Object obj) {
        Invoice invoice = (Invoice) obj;
        Iterable items = invoice.items;
        ArrayList units = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (InvoiceItem item : (Iterable<InvoiceItem>) items) {
            units.add(item.price.unit);
        }
        // Example: units [A, A] reduce to one distinct unit, so the prices are summed; units [A,
        // B] give two and the result stays null.
        List distinctUnits = CollectionsKt.distinct(units);
        // No items means zero distinct units, so an empty invoice yields null rather than a zero
        // total.
        boolean singleUnit = distinctUnits.size() == 1;
        Quantity quantity = null;
        if (!singleUnit) {
            distinctUnits = null;
        }
        if (distinctUnits != null) {
            DomainUnit unit = (DomainUnit) CollectionsKt.firstOrNull(distinctUnits);
            if (unit != null) {
                ArrayList<Double> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (InvoiceItem item : (Iterable<InvoiceItem>) items) {
                    values.add(Double.valueOf(item.price.value));
                }
                // Sums the item values in order; for example, 10.5 and 4.5 give a quantity of 15.0
                // in the shared unit.
                double total = CollectionsKt.sumOfDouble(values);
                quantity = new Quantity(total, unit);
            }
        }
        return quantity;
    }
}
