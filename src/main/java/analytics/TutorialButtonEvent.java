/*
 * Persistent event for a tutorial button press. It records which step was shown and which action
 * was taken, both as enum names.
 */
package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialButtonEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(TutorialStep step, TutorialAction action) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(action, "action");
        // Example: CARD_TAP with SKIP gives the details step=CARD_TAP and action=SKIP.
        return MapsKt.mapOf(new Pair[]{new Pair<>("step", step.name()), new Pair<>("action", action.name())});
    }

    public TutorialButtonEvent(@NotNull TutorialStep step, @NotNull TutorialAction action) {
        super("tutorial_button", launchParams(step, action), false, 4);
    }
}
