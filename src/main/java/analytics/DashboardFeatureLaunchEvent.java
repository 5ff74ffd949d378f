/*
 * Event for a feature launched from the dashboard. It records the feature name, the universe and
 * the journey type as strings, and is always persistent.
 */
package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardFeatureLaunchEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(String featureName, Universe universe, JourneyType userJourneyType) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(universe, "universe");
        Intrinsics.checkNotNullParameter(userJourneyType, "userJourneyType");
        return MapsKt.mapOf(new Pair[]{new Pair<>("feature_name", featureName), new Pair<>("universe", universe.name()), new Pair<>("user_journey_type", userJourneyType.name())});
    }

    public DashboardFeatureLaunchEvent(@NotNull String featureName, @NotNull Universe universe, @NotNull JourneyType userJourneyType) {
        // Mask 4 sets only bit 4, which forces persistence. Bit 2 is clear, so the three-entry map
        // built above is kept.
        super("dashboard_feature_launch", launchParams(featureName, universe, userJourneyType), false, 4);
    }
}
