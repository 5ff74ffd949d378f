/*
 * Click handler for a catalog row that forwards the item captured at construction to the listener
 * of the owning catalog adapter; the clicked view is not used.
 */
package ace.catalog.item.click;

import android.view.View;

import ace.model.AceItem;

public final class CatalogItemClickListener implements View.OnClickListener {
    public final AceCatalogAdapter owner;

    public final AceItem catalogItem;

    public CatalogItemClickListener(AceCatalogAdapter owner, AceItem catalogItem) {
        this.owner = owner;
        this.catalogItem = catalogItem;
    }

    @Override
    public final void onClick(View view) {
        CatalogItemClickListener.handleClick(this.owner, this.catalogItem, view);
    }

    /**
     * The listener is fetched at click time, so a listener set on the adapter later still receives
     * the click.
     */
    private static final void handleClick(AceCatalogAdapter owner, AceItem aceCatalogItem, View view) {
        AceCatalogAdapter.OnCatalogItemClickListener listener = owner.getListener();
        listener.onItemClick(aceCatalogItem);
    }
}
