package app.plan.service;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface PlanService {

    /**
     * Results come back through the callback wrapped in kotlin.Result and are never returned directly.
     */
    void loadPlans(
            @NotNull String customerPhoneNumber,
            @NotNull Function1<? super kotlin.Result<? extends List<PlanOffer>>, Unit> callback
    );

    void requestPlanChange(
            @NotNull String customerPhoneNumber,
            @NotNull String currentPlanCode,
            @NotNull String newPlanCode,
            @NotNull String loyaltyTransactionId,
            @NotNull Function1<? super kotlin.Result<Unit>, Unit> callback
    );
}
