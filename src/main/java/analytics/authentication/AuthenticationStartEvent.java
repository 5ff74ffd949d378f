/*
 * Builds the "authentication_start" event, recording the network and authentication type as their
 * enum constant names under "network" and "authentication_type". It takes the same inputs as the
 * success event and differs only in the event name.
 */
package analytics.authentication;

import analytics.AnalyticsEvent;
import analytics.AuthMethod;
import analytics.NetworkType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationStartEvent extends AnalyticsEvent {
    public AuthenticationStartEvent(@NotNull NetworkType network, @NotNull AuthMethod authenticationType) {
        super("authentication_start", MapsKt.mapOf(new Pair("network", network.name()), new Pair("authentication_type", authenticationType.name())), false, 4);
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
    }
}
