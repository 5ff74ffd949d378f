/*
 * Persistent event recording which side menu feature was launched, keyed by a caller-supplied
 * feature name.
 */
package analytics;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SideMenuFeatureLaunchEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(String featureName) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        // The single-entry map holds the raw string given by the caller. It is not checked against
        // SideMenuItem.
        return MapsKt.mapOf(new Pair<>("feature_name", featureName));
    }

    public SideMenuFeatureLaunchEvent(@NotNull String featureName) {
        super("side_menu_feature_launch", launchParams(featureName), false, 4);
    }
}
