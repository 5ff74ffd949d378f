/*
 * When the item list changes, reruns the view model's sheet update with the new items and the
 * current catalog keys, mirroring ListMergeObserver, which reacts to key changes.
 */
package ace.ui.catalog;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshObserver implements Observer {
    public final AceCatalogViewModel host;

    @Override
    public final void onChanged(Object obj) {
        AceCatalogViewModel aceCatalogViewModel = this.host;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(aceCatalogViewModel, "this$0");
        // Keys come from the LiveData's current value and are null before its first emission.
        aceCatalogViewModel.updateSheets(list, aceCatalogViewModel.getSheetsCatalogKeys().getValue());
    }

    public ListRefreshObserver(AceCatalogViewModel aceCatalogViewModel) {
        this.host = aceCatalogViewModel;
    }
}
