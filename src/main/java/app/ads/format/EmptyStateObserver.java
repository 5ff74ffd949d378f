/*
 * Whenever the observed list changes, asks the owning InvoicesViewModel to recompute its empty
 * state; the new list is cast but never read.
 */
package app.ads.format;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateObserver implements Observer {
    public final InvoicesViewModel owner;

    public EmptyStateObserver(InvoicesViewModel invoicesViewModel) {
        this.owner = invoicesViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        InvoicesViewModel invoicesViewModel = this.owner;
        List list = (List) obj;
        // Throws a Kotlin null-check error if the observer was built with a null owner.
        Intrinsics.checkNotNullParameter(invoicesViewModel, "this$0");
        invoicesViewModel.updateEmptyState();
    }
}
