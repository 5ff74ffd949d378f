package analytics.ratechoice;

import app.dashboard.listeners.ErrorMapper;
import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class RateChoiceEvent extends AnalyticsEvent {
    public RateChoiceEvent(@NotNull RateChoiceType rateChoiceType) {
        // rateChoiceType must be non-null: its value is read here, before the check below runs.
        super("rate_choice", ErrorMapper.mapOf(new h("choice", rateChoiceType.value)), false, 4);
        i.f(rateChoiceType, "rateChoiceType");
    }
}
