/*
 * Builds the "ace_link" analytics event with three string details, all passed through as given:
 * the catalog name under "catalog_name", the page name under "page_name" and the URL under "url".
 */
package analytics.ace;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickEvent extends AnalyticsEvent {
    public LinkClickEvent(@NotNull String catalogName, @NotNull String pageName, @NotNull String url) {
        super("ace_link", MapsKt.mapOf(new Pair("catalog_name", catalogName), new Pair("page_name", pageName), new Pair("url", url)), false, 4);
        Intrinsics.checkNotNullParameter(catalogName, "catalogName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
