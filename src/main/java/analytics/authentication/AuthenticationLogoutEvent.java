/*
 * Builds the "authentication_logout" event, whose only detail is the network sent as its enum
 * constant name under "network", so renaming a constant changes the reported value.
 */
package analytics.authentication;

import analytics.AnalyticsEvent;
import analytics.NetworkType;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationLogoutEvent extends AnalyticsEvent {
    public AuthenticationLogoutEvent(@NotNull NetworkType network) {
        super("authentication_logout", MapsKt.mapOf(new Pair("network", network.name())), false, 4);
        Intrinsics.checkNotNullParameter(network, "network");
    }
}
