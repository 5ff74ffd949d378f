/*
 * Persistent event recording that a universe was displayed, with optional free-text extra
 * information.
 */
package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UniverseDisplayEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(Universe universe, String additionalInfo) {
        Intrinsics.checkNotNullParameter(universe, "universe");
        // A null additionalInfo is stored as an empty string. The map therefore always holds both
        // keys, and "" and null cannot be told apart afterwards.
        return MapsKt.mapOf(new Pair[]{new Pair<>("universe", universe.name()), new Pair<>("additional_info", additionalInfo != null ? additionalInfo : "")});
    }

    public UniverseDisplayEvent(@NotNull Universe universe, @Nullable String additionalInfo) {
        super("universe_display", launchParams(universe, additionalInfo), false, 4);
    }
}
