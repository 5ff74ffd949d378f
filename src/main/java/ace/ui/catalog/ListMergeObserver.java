/*
 * When the sheet catalog keys change, reruns the view model's sheet update with the service's
 * current items and the new keys; ListRefreshObserver does the reverse for item changes.
 */
package ace.ui.catalog;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListMergeObserver implements Observer {
    public final AceCatalogViewModel host;

    @Override
    public final void onChanged(Object obj) {
        AceCatalogViewModel aceCatalogViewModel = this.host;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(aceCatalogViewModel, "this$0");
        // Items are read from the LiveData at call time, so they are null if the service has not
        // emitted yet.
        aceCatalogViewModel.updateSheets(aceCatalogViewModel.getAceService().getItems().getValue(), list);
    }

    public ListMergeObserver(AceCatalogViewModel aceCatalogViewModel) {
        this.host = aceCatalogViewModel;
    }
}
