/*
 * Event for the app launch. It records network type, user state and authentication method by
 * constant name, and is always persistent.
 */
package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchAppEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(NetworkType network, UserState connection, AuthMethod authenticationType) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
        // Keys are fixed strings and each value is an enum name(). For example, WIFI, PROSPECT and
        // SSO yield network=WIFI, connection=PROSPECT and authentication_type=SSO.
        return MapsKt.mapOf(new Pair[]{new Pair<>("network", network.name()), new Pair<>("connection", connection.name()), new Pair<>("authentication_type", authenticationType.name())});
    }

    public LaunchAppEvent(@NotNull NetworkType network, @NotNull UserState connection, @NotNull AuthMethod authenticationType) {
        // Mask 4 makes the event persistent and keeps the details map, because bit 2 is not set.
        super("launch_app", launchParams(network, connection, authenticationType), false, 4);
    }
}
