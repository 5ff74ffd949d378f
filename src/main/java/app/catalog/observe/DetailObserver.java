package app.catalog.observe;

import ace.model.AceCategory;
import ace.model.AceItem;
import app.dashboard.listeners.ErrorMapper;

import w.p.u_2;

import z.u.c.i;

public final class DetailObserver implements u_2 {
    public final CatalogViewModel owner;

    public DetailObserver(CatalogViewModel owner) {
        this.owner = owner;
    }

    @Override // w.p.u_2
    public final void c(Object obj) {
        CatalogViewModel catalogViewModel = owner;
        AceItem aceItem = (AceItem) obj;
        i.f(catalogViewModel, "this$0");
        // A null emission is ignored, so the previous items stay on screen. A category shows its
        // children; any other item goes through ErrorMapper.listOf on its own.
        if (aceItem != null) {
            catalogViewModel.setItems(aceItem instanceof AceCategory ? ((AceCategory) aceItem).items : ErrorMapper.listOf(aceItem));
        }
    }
}
