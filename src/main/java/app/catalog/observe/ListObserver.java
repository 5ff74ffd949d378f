/*
 * Passes the item list of each non-null catalog it receives to the owning view model.
 */
package app.catalog.observe;

import ace.model.AceCatalog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
    public final CatalogViewModel owner;

    public ListObserver(CatalogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        CatalogViewModel catalogViewModel = owner;
        AceCatalog aceCatalog = (AceCatalog) obj;
        Intrinsics.checkNotNullParameter(catalogViewModel, "this$0");
        // A null emission is skipped, so the view model keeps its current items.
        if (aceCatalog != null) {
            catalogViewModel.setItems(aceCatalog.getItems());
        }
    }
}
