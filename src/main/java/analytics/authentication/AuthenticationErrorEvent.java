package analytics.authentication;

import analytics.AnalyticsEvent;
import analytics.AuthMethod;
import analytics.NetworkType;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.p.MapsKt;
import z.u.c.Intrinsics;

public final class AuthenticationErrorEvent extends AnalyticsEvent {
    public AuthenticationErrorEvent(@NotNull NetworkType network, @NotNull AuthMethod authenticationType, @NotNull String errorCode) {
        // network and authenticationType are sent by name(). Those calls run inside the super
        // call, so a null one throws before the checks below.
        super("authentication_error", MapsKt.H(new Pair("network", network.name()), new Pair("authentication_type", authenticationType.name()), new Pair("error_code", errorCode)), false, 4);
        Intrinsics.f(network, "network");
        Intrinsics.f(authenticationType, "authenticationType");
        Intrinsics.f(errorCode, "errorCode");
    }
}
