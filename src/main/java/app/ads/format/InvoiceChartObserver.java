/*
 * Turns each emitted invoice into a list of coloured legends, then sends that same list to the
 * billing chart and to the items adapter. The palette is read from resources on every emission.
 * Items take colours in list order, and chart values and adapter legends come from one list, so an
 * item's slice and its legend row share a colour.
 */
package app.ads.format;

import androidx.lifecycle.Observer;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.invoices.domain.Invoice;
import com.orange.omnis.library.invoices.domain.InvoiceItem;
import com.orange.omnis.library.invoices.ui.navigation.InvoiceDetailActivity;
import com.orange.omnis.ui.component.chart.CircularChart;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.ArrayList;

/**
 * Gives every item of the emitted {@link Invoice} a chart colour, draws the items on the billing
 * chart and hands them to the items adapter.
 */
public final class InvoiceChartObserver implements Observer {
    public final InvoiceDetailActivity activity;

    public InvoiceChartObserver(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        InvoiceDetailActivity activity = this.activity;
        Invoice invoice = (Invoice) obj;
        int[] colors = activity.getResources().getIntArray(R.array.circular_chart_colors);
        Iterable items = invoice.items;
        // collectionSizeOrDefault presizes the list with the item count when items is a
        // collection, and with 10 otherwise.
        ArrayList<InvoiceItemsAdapter.InvoiceItemLegend> coloredItems =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        // Example: with a palette of 4 colours, the fifth item (index 4) takes colors[4 % 4],
        // which is colors[0].
        for (Object element : items) {
            InvoiceItem item = (InvoiceItem) element;
            // colours repeat once the palette runs out
            coloredItems.add(new InvoiceItemsAdapter.InvoiceItemLegend(item, colors[index % colors.length]));
            index++;
        }
        CircularChart ccBilling = activity.getBinding().ccBilling;
        // Each chart value is a (price value, colour) pair, kept in the same order as the legends.
        ArrayList graphValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coloredItems, 10));
        for (InvoiceItemsAdapter.InvoiceItemLegend coloredItem : coloredItems) {
            Double value = coloredItem.invoiceItem.price.value;
            Integer color = coloredItem.color;
            graphValues.add(new Pair<>(value, color));
        }
        ccBilling.setGraphValues(graphValues);
        InvoiceItemsAdapter adapter = activity.getItemsAdapter();
        // The whole legend list is replaced, so notifyDataSetChanged asks the adapter to rebind
        // every row.
        adapter.setLegends(coloredItems);
        adapter.notifyDataSetChanged();
    }
}
