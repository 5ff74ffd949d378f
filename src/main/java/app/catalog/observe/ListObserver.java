package app.catalog.observe;

import ace.model.AceCatalog;

import w.p.u_2;

import z.u.c.i;

public final class ListObserver implements u_2 {
    public final CatalogViewModel owner;

    public ListObserver(CatalogViewModel owner) {
        this.owner = owner;
    }

    @Override // w.p.u_2
    public final void c(Object obj) {
        CatalogViewModel catalogViewModel = owner;
        AceCatalog aceCatalog = (AceCatalog) obj;
        i.f(catalogViewModel, "this$0");
        // A null catalog is ignored and the previous items are kept. Otherwise its items replace
        // the current list.
        if (aceCatalog != null) {
            catalogViewModel.setItems(aceCatalog.items);
        }
    }
}
