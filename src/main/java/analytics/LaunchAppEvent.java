package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.p.h;
import z.u.c.Intrinsics;

public final class LaunchAppEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(NetworkType network, UserState connection, AuthMethod authenticationType) {
        Intrinsics.f(network, "network");
        Intrinsics.f(connection, "connection");
        Intrinsics.f(authenticationType, "authenticationType");
        return h.H(new Pair[]{new Pair<>("network", network.name()), new Pair<>("connection", connection.name()), new Pair<>("authentication_type", authenticationType.name())});
    }

    public LaunchAppEvent(@NotNull NetworkType network, @NotNull UserState connection, @NotNull AuthMethod authenticationType) {
        // Flag 4 overrides the false argument, so this event is always persistent.
        super("launch_app", launchParams(network, connection, authenticationType), false, 4);
    }
}
