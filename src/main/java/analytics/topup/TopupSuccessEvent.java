/*
 * Builds the analytics event topup_success with six entries: top-up target text, method, amount,
 * card number, plan name and plan type name. Two of these inputs may be null.
 */
package analytics.topup;

import analytics.AnalyticsEvent;
import analytics.common.PlanType;
import analytics.common.TopupType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopupSuccessEvent extends AnalyticsEvent {
    public TopupSuccessEvent(@NotNull TopupType topupType, @NotNull String method, @NotNull String planName, @NotNull PlanType planType, @Nullable Number amount, @Nullable String cardNumber) {
        // String.valueOf turns a null amount into the text "null", while a null cardNumber stays a
        // null map value; an amount of 10 becomes "10".
        super("topup_success", MapsKt.mapOf(new Pair[]{new Pair("topup_type", topupType.value), new Pair("method", method), new Pair("amount", String.valueOf(amount)), new Pair("card_number", cardNumber), new Pair("plan_name", planName), new Pair("plan_type", planType.name())}), false, 4);
        Intrinsics.checkNotNullParameter(topupType, "topupType");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(planType, "planType");
    }
}
