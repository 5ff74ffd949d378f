/*
 * Resolves a deep link against a list of catalogs. It picks the first catalog whose name equals
 * the link's value, ignoring case, and opens it through the handler's navigation controller. A
 * link that is already cancelled is left alone. When the list is null or no name matches, the link
 * is cancelled.
 */
package app.catalog.select;

import app.deeplink.DeepLink;
import app.catalog.observe.AceNavigationController;
import ace.model.AceCatalog;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MatchRunnable implements Runnable {
    public final AceDeepLinkHandler.DeepLinkCallback owner;
    public final List catalogs;
    public final AceDeepLinkHandler handler;

    public MatchRunnable(AceDeepLinkHandler.DeepLinkCallback owner, List catalogs, AceDeepLinkHandler handler) {
        this.owner = owner;
        this.catalogs = catalogs;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AceDeepLinkHandler.DeepLinkCallback callback = owner;
        List list = catalogs;
        AceDeepLinkHandler handler = this.handler;
        Intrinsics.checkNotNullParameter(callback, "this$0");
        Intrinsics.checkNotNullParameter(handler, "this$1");
        if (!callback.getDeepLink().isCancelled()) {
            Object obj = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // The true argument makes the comparison ignore case, so the value "tv"
                    // matches a catalog named "TV".
                    if (StringsKt.equals(((AceCatalog) next).getName(), callback.getDeepLink().getValue(), true)) {
                        obj = next;
                        break;
                    }
                }
                AceCatalog aceCatalog = (AceCatalog) obj;
                if (aceCatalog != null) {
                    handler.getAceNavigationController().open(callback.getDeepLink(), aceCatalog, aceCatalog.getName());
                    // obj is reused as a marker: it becomes non-null only after a catalog is
                    // opened, which keeps the cancel below from running.
                    obj = Unit.INSTANCE;
                }
            }
            // Reached with null when the list is null or nothing matched.
            if (obj == null) {
                callback.getDeepLink().cancel(true);
            }
        }
    }
}
