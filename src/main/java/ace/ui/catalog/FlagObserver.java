/*
 * Observer that pushes each boolean emission into the host fragment's catalog adapter as its
 * background setting, then redraws the list.
 */
package ace.ui.catalog;

import androidx.lifecycle.Observer;

import ace.catalog.item.click.AceCatalogAdapter;
import app.network.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlagObserver implements Observer {
    public final AceFragment host;

    @Override
    public final void onChanged(Object obj) {
        AceFragment this$0 = this.host;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AceCatalogAdapter aceCatalogAdapter = this$0.getAdapter();
        // A null emission goes through orFalse instead of reaching the adapter directly.
        aceCatalogAdapter.setHasBackground(ExtensionsKt.orFalse(bool));
        // The setting applies to every row, so all rows are redrawn rather than one position.
        aceCatalogAdapter.notifyDataSetChanged();
    }

    public FlagObserver(AceFragment aceFragment) {
        this.host = aceFragment;
    }
}
