/*
 * Builds the "ace_end_page" analytics event, whose details map holds the catalog name and page
 * name, unchanged, under the keys "catalog_name" and "page_name".
 */
package analytics.ace;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EndPageEvent extends AnalyticsEvent {
    public EndPageEvent(@NotNull String catalogName, @NotNull String pageName) {
        super("ace_end_page", MapsKt.mapOf(new Pair("catalog_name", catalogName), new Pair("page_name", pageName)), false, 4);
        Intrinsics.checkNotNullParameter(catalogName, "catalogName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
    }
}
