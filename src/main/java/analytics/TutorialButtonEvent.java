package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.p.h;
import z.u.c.Intrinsics;

public final class TutorialButtonEvent extends AnalyticsEvent {
    @NotNull
    private static final Map launchParams(TutorialStep step, TutorialAction action) {
        Intrinsics.f(step, "step");
        Intrinsics.f(action, "action");
        return h.H(new Pair[]{new Pair<>("step", step.name()), new Pair<>("action", action.name())});
    }

    public TutorialButtonEvent(@NotNull TutorialStep step, @NotNull TutorialAction action) {
        // Flag 4 overrides the false argument, so this event is always persistent.
        super("tutorial_button", launchParams(step, action), false, 4);
    }
}
