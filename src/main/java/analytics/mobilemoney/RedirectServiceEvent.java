/*
 * Builds the "om_redirect_service_info" event, whose only detail is the Universe constant's name()
 * under "universe", so no label field is involved.
 */
package analytics.mobilemoney;

import analytics.AnalyticsEvent;
import analytics.Universe;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RedirectServiceEvent extends AnalyticsEvent {
    public RedirectServiceEvent(@NotNull Universe universe) {
        super("om_redirect_service_info", MapsKt.mapOf(new Pair("universe", universe.name())), false, 4);
        Intrinsics.checkNotNullParameter(universe, "universe");
    }
}
