/*
 * Feeds each non-null list emission into the host fragment's catalog adapter and redraws all rows.
 */
package ace.ui.catalog;

import androidx.lifecycle.Observer;

import java.util.List;

import ace.catalog.item.click.AceCatalogAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
    public final AceFragment host;

    @Override
    public final void onChanged(Object item) {
        AceFragment this$0 = this.host;
        List value = (List) item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null emission is skipped, leaving the adapter's previous items on screen.
        if (value != null) {
            AceCatalogAdapter aceCatalogAdapter = this$0.getAdapter();
            Intrinsics.checkNotNullParameter(value, "value");
            aceCatalogAdapter.setItems(value);
            // The whole list was replaced and no per-item difference is computed, so every row is
            // rebound.
            aceCatalogAdapter.notifyDataSetChanged();
        }
    }

    public ListObserver(AceFragment aceFragment) {
        this.host = aceFragment;
    }
}
