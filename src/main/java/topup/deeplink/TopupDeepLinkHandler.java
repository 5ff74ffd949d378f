/*
 * Routes three top-up deep-link keys to a consumption-plan fetch whose callback opens the matching
 * screen. Each key gets its own callback, and all callbacks share one handled flag that the method
 * returns. Any other key starts no fetch and returns false.
 */
package topup.deeplink;

import android.content.Context;

import app.deeplink.DeepLink;
import app.care.consumption.deeplink.PlanDeepLinkHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TopupDeepLinkHandler extends PlanDeepLinkHandler {
    /**
     * Kept for the SelectAccountAction callbacks, which build their intents from this context.
     */
    public final Context context3;

    public TopupDeepLinkHandler(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context3 = context;
    }

    @Override
    public boolean handleDeepLink(@NotNull DeepLink deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        // Starts false; only a callback's successful launch sets it to true.
        Ref.BooleanRef handled = new Ref.BooleanRef();
        handled.element = false;
        if (Intrinsics.areEqual(deepLink.getKey(), "menu/topup")) {
            fetchConsumptionPlan(deepLink, new OpenMainAction(deepLink, handled));
        } else if (Intrinsics.areEqual(deepLink.getKey(), "menu/topupScratchCard")) {
            fetchConsumptionPlan(deepLink, new SelectAccountAction(0, this, deepLink, handled));
        } else if (Intrinsics.areEqual(deepLink.getKey(), "menu/topupCreditCardJourney")) {
            fetchConsumptionPlan(deepLink, new SelectAccountAction(1, this, deepLink, handled));
        }
        // Read right after fetchConsumptionPlan returns, so it is true only if a callback has
        // already launched a screen by then.
        return handled.element;
    }
}
