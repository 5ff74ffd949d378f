package app.catalog.observe;

import ace.model.AceCategory;
import ace.model.AceItem;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DetailObserver implements Observer {
    public final CatalogViewModel owner;

    public DetailObserver(CatalogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        CatalogViewModel catalogViewModel = owner;
        AceItem aceItem = (AceItem) obj;
        Intrinsics.checkNotNullParameter(catalogViewModel, "this$0");
        // A null emission is ignored, so the previous items stay on screen. A category shows its
        // children; any other item goes through listOf on its own.
        if (aceItem != null) {
            catalogViewModel.setItems(aceItem instanceof AceCategory ? ((AceCategory) aceItem).getItems() : CollectionsKt.listOf(aceItem));
        }
    }
}
