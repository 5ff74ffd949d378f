package ace.ui.catalog;

import androidx.lifecycle.Observer;

import java.util.List;

import ace.catalog.item.click.AceCatalogAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each new catalog list into the fragment's adapter and refreshes it.
 */
public final class ListObserver implements Observer {
    public final AceFragment host;

    @Override
    public final void onChanged(Object item) {
        AceFragment this$0 = this.host;
        List value = (List) item;
        AceFragment.Companion companion = AceFragment.Companion;
        Intrinsics.f(this$0, "this$0");
        // A null list is ignored and the adapter keeps its previous items.
        if (value != null) {
            AceCatalogAdapter aceCatalogAdapter = this$0.adapter;
            Intrinsics.f(value, "value");
            aceCatalogAdapter.items = value;
            aceCatalogAdapter.a_4.b();
        }
    }

    public ListObserver(AceFragment aceFragment) {
        this.host = aceFragment;
    }
}
