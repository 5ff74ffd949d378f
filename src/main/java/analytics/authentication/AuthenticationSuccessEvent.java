/*
 * Builds the "authentication_success" event with the same two details as the start event. The
 * network goes under "network" and the authentication type under "authentication_type", each as
 * the enum constant's name() rather than a label.
 */
package analytics.authentication;

import analytics.AnalyticsEvent;
import analytics.AuthMethod;
import analytics.NetworkType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationSuccessEvent extends AnalyticsEvent {
    public AuthenticationSuccessEvent(@NotNull NetworkType network, @NotNull AuthMethod authenticationType) {
        super("authentication_success", MapsKt.mapOf(new Pair("network", network.name()), new Pair("authentication_type", authenticationType.name())), false, 4);
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
    }
}
