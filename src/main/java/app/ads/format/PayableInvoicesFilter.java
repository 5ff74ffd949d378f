/*
 * Keeps the invoices that isPayable accepts, in list order, and turns a null list into an empty
 * list so callers never receive null.
 */
package app.ads.format;

import androidx.arch.core.util.Function;

import com.orange.omnis.library.invoices.domain.Invoice;

import app.invoice.util.InvoiceExtensionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

/** Keeps the payable invoices; a missing list gives an empty one. */
public final class PayableInvoicesFilter implements Function {
    public static final PayableInvoicesFilter INSTANCE = new PayableInvoicesFilter();

    @Override
    public final Object apply(Object obj) {
        Iterable invoices = (List) obj;
        Object result;
        if (invoices == null) {
            result = null;
        } else {
            ArrayList payable = new ArrayList<>();
            for (Object element : invoices) {
                // Example: for [a, b, c] where only b is payable, the result is [b].
                if (InvoiceExtensionsKt.isPayable((Invoice) element)) {
                    payable.add(element);
                }
            }
            result = payable;
        }
        return result == null ? EmptyList.INSTANCE : result;
    }
}
