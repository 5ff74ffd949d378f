package analytics.mobilemoney;

import analytics.AnalyticsEvent;
import analytics.Universe;

import app.dashboard.listeners.ErrorMapper;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.u.c.Intrinsics;

public final class RedirectServiceEvent extends AnalyticsEvent {
    public RedirectServiceEvent(@NotNull Universe universe) {
        // universe.name() runs inside the super call, so a null universe throws before the check
        // below.
        super("om_redirect_service_info", ErrorMapper.u2(new Pair("universe", universe.name())), false, 4);
        Intrinsics.f(universe, "universe");
    }
}
