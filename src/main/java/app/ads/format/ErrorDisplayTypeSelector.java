/*
 * Maps an ApiError value to how the invoices screen presents it, reading the owner's current error
 * and invoices rather than the argument. It returns null when the owner holds no error, FULLSCREEN
 * when the invoice list is null or empty, and BANNER otherwise.
 */
package app.ads.format;

import app.core.ApiError;
import java.util.Collection;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDisplayTypeSelector implements Function {
    public final InvoicesViewModel owner;

    public ErrorDisplayTypeSelector(InvoicesViewModel invoicesViewModel) {
        this.owner = invoicesViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        InvoicesViewModel invoicesViewModel = this.owner;
        ApiError apiError = (ApiError) obj;
        Intrinsics.checkNotNullParameter(invoicesViewModel, "this$0");
        boolean noInvoices = false;
        // Only the owner's stored error decides whether anything is shown, so a non-null argument
        // still yields null here.
        if (invoicesViewModel.error.getValue() == null) {
            return null;
        }
        Collection collection = (Collection) invoicesViewModel.invoices.getValue();
        // A list not yet loaded (null) counts the same as an empty one.
        if (collection == null || collection.isEmpty()) {
            noInvoices = true;
        }
        // No invoices to show: the error takes the whole screen, otherwise a banner
        InvoicesViewModel.ErrorDisplayType errorDisplayType = InvoicesViewModel.ErrorDisplayType.FULLSCREEN;
        if (!noInvoices) {
            errorDisplayType = InvoicesViewModel.ErrorDisplayType.BANNER;
        }
        return errorDisplayType;
    }
}
