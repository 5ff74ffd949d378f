/*
 * Callback for a fetched consumption plan that opens the account selection screen; which way it
 * builds the intent depends on kind. Kind 0 builds the intent with the screen's Launcher and a
 * false third argument. Kind 1 builds it directly with the plan and is_from_credit_card_journey
 * set to true. In both cases success marks the shared handled flag and failure cancels the deep
 * link.
 */
package topup.deeplink;

import shared.util.ResultUtils;

import android.content.Context;
import android.content.Intent;

import com.orange.omnis.topup.ui.TopupSelectAccountActivity;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.deeplink.DeepLink;

import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SelectAccountAction extends Lambda implements Function1 {
    /**
     * TopupDeepLinkHandler passes 0 or 1 here. The value selects the branch taken in invoke.
     */
    public final int kind;
    public final Object deepLink;
    public final Object handler;
    public final Object result;

    /**
     * Arguments arrive in the order kind, handler, deep link, shared flag. The fields are plain
     * Objects and are cast back to their types where used.
     */
    public SelectAccountAction(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.kind = i;
        this.handler = obj;
        this.deepLink = obj2;
        this.result = obj3;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.kind;
        // Only kinds 0 and 1 launch a screen.
        if (i != 0) {
            if (i == 1) {
                Object value = ResultUtils.value(o);
                if (!(value instanceof Result.Failure)) {
                    ConsumptionPlan plan = (ConsumptionPlan) value;
                    DeepLink startCreditCardJourney = (DeepLink) this.deepLink;
                    TopupSelectAccountActivity.Launcher launcher = TopupSelectAccountActivity.Launcher;
                    Context context = ((TopupDeepLinkHandler) this.handler).context3;
                    Objects.requireNonNull(launcher);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The intent is built from the handler's context, while the deep link is what
                    // starts it.
                    Intent intent = new Intent(context, TopupSelectAccountActivity.class);
                    intent.putExtra("consumption_plan", plan);
                    intent.putExtra("is_from_credit_card_journey", true);
                    startCreditCardJourney.startActivity(intent);
                    ((Ref.BooleanRef) this.result).element = true;
                }
                Throwable failure = ResultUtils.exceptionOrNull(value);
                if (failure != null) {
                    ((DeepLink) this.deepLink).cancel(true);
                }
            } else {
                throw null;
            }
        } else {
            Object value2 = ResultUtils.value(o);
            if (!(value2 instanceof Result.Failure)) {
                // Unlike kind 1, this branch passes false as the last argument to buildIntent.
                ConsumptionPlan plan2 = (ConsumptionPlan) value2;
                ((DeepLink) this.deepLink).startActivity(TopupSelectAccountActivity.Launcher.buildIntent(
                        ((TopupDeepLinkHandler) this.handler).context3, plan2,
                        false));
                ((Ref.BooleanRef) this.result).element = true;
            }
            // The failure check is made separately from the success branch, so only a failed
            // result cancels the deep link.
            Throwable failure2 = ResultUtils.exceptionOrNull(value2);
            if (failure2 != null) {
                ((DeepLink) this.deepLink).cancel(true);
            }
        }
        return Unit.INSTANCE;
    }
}
