/*
 * Builds the "authentication_error" event. The network and authentication type are sent as their
 * enum constant names through name(), not through any label field, so renaming a constant changes
 * the recorded value. The error code string goes through exactly as given.
 */
package analytics.authentication;

import analytics.AnalyticsEvent;
import analytics.AuthMethod;
import analytics.NetworkType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationErrorEvent extends AnalyticsEvent {
    public AuthenticationErrorEvent(@NotNull NetworkType network, @NotNull AuthMethod authenticationType, @NotNull String errorCode) {
        super("authentication_error", MapsKt.mapOf(new Pair("network", network.name()), new Pair("authentication_type", authenticationType.name()), new Pair("error_code", errorCode)), false, 4);
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }
}
