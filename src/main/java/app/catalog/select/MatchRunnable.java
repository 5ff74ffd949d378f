package app.catalog.select;

import app.deeplink.DeepLink;
import app.catalog.observe.AceLinkRouter;
import ace.model.AceCatalog;

import java.util.Iterator;
import java.util.List;

import z.a0.h;
import z.n;
import z.u.c.i;

/**
 * Opens the catalog named by a pending deep link, or completes the link as unmatched.
 */
public final class MatchRunnable implements Runnable {
    public final AceDeepLinkHandler.DeepLinkCallback owner;
    public final List parent;
    public final AceDeepLinkHandler items;

    public MatchRunnable(AceDeepLinkHandler.DeepLinkCallback owner, List parent, AceDeepLinkHandler items) {
        this.owner = owner;
        this.parent = parent;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AceDeepLinkHandler.DeepLinkCallback callback = owner;
        List list = parent;
        AceDeepLinkHandler items = this.items;
        i.f(callback, "this$0");
        i.f(items, "this$1");
        // A cancelled link is left as it is and is not completed here.
        if (!callback.deepLink.isCancelled()) {
            Object obj = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Every element must be an AceCatalog, or the cast fails. The first match wins
                    // when names repeat.
                    Object next = it.next();
                    if (h.e(((AceCatalog) next).name, callback.deepLink.value, true)) {
                        obj = next;
                        break;
                    }
                }
                AceCatalog aceCatalog = (AceCatalog) obj;
                if (aceCatalog != null) {
                    ((AceLinkRouter) items.aceNavigationController.getValue()).open(callback.deepLink, aceCatalog, aceCatalog.name);
                    // obj doubles as the handled marker: it is non-null after a match, and null
                    // when the list is null or nothing matched.
                    obj = n.a;
                }
            }
            if (obj == null) {
                DeepLink.complete(callback.deepLink, false, 1);
            }
        }
    }
}
