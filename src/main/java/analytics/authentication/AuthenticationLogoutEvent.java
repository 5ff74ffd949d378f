package analytics.authentication;

import analytics.AnalyticsEvent;
import analytics.NetworkType;

import app.dashboard.listeners.ErrorMapper;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.u.c.Intrinsics;

public final class AuthenticationLogoutEvent extends AnalyticsEvent {
    public AuthenticationLogoutEvent(@NotNull NetworkType network) {
        // Only the network is reported. network.name() runs before the check below, so a null
        // network throws there.
        super("authentication_logout", ErrorMapper.u2(new Pair("network", network.name())), false, 4);
        Intrinsics.f(network, "network");
    }
}
