/*
 * Picks out the invoices that isPayable rejects and keeps their original order. A null input list
 * maps to an empty list, so the result is never null.
 */
package app.ads.format;

import androidx.arch.core.util.Function;

import com.orange.omnis.library.invoices.domain.Invoice;

import app.invoice.util.InvoiceExtensionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

/** Keeps the invoices that are not payable; a missing list gives an empty one. */
public final class NonPayableInvoicesFilter implements Function {
    public static final NonPayableInvoicesFilter INSTANCE = new NonPayableInvoicesFilter();

    @Override
    public final Object apply(Object obj) {
        Iterable invoices = (List) obj;
        Object result;
        if (invoices == null) {
            result = null;
        } else {
            ArrayList nonPayable = new ArrayList<>();
            for (Object element : invoices) {
                // Each element is cast to Invoice, so the input list must hold only invoices.
                if (!InvoiceExtensionsKt.isPayable((Invoice) element)) {
                    nonPayable.add(element);
                }
            }
            result = nonPayable;
        }
        // Only the null branch reaches EmptyList; a list with no non-payable invoices returns a
        // new, empty ArrayList.
        return result == null ? EmptyList.INSTANCE : result;
    }
}
