/*
 * Click handler that ignores which view was clicked and asks the host fragment to open the
 * catalog, failing with a null-check error if it was built without a host.
 */
package ace.ui.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final AceFragment host;

    @Override
    public final void onClick(View view) {
        AceFragment this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openCatalog();
    }

    public ActionClickListener(AceFragment aceFragment) {
        this.host = aceFragment;
    }
}
