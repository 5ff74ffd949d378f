package app.topup.deeplink;

import shared.util.ResultUtils;

import android.content.Intent;

import app.deeplink.DeepLink;

import com.orange.omnis.topup.cynovo.ui.TopupOMDeepLinkActivity;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Receives the result of the consumption plan fetch for one deep link, and records in the shared
 * handled flag whether an activity was started.
 */
public final class DeepLinkLaunchCallback extends Lambda implements Function1 {
    public final DeepLink $deepLink;
    public final BooleanRef $handled;

    public DeepLinkLaunchCallback(DeepLink deepLink, BooleanRef handled) {
        super(1);
        this.$deepLink = deepLink;
        this.$handled = handled;
    }

    @Override
    public Object invoke(Object o) {
        Object value = ResultUtils.value(o);
        // Any value that is not an Result.Failure is taken to be the fetched ConsumptionPlan.
        if (!(value instanceof Result.Failure)) {
            ConsumptionPlan consumptionPlan = (ConsumptionPlan) value;
            Intent intent = new Intent(this.$deepLink, TopupOMDeepLinkActivity.class);
            intent.putExtra("consumptionPlan", consumptionPlan);
            this.$deepLink.startActivity(intent);
            this.$handled.element = true;
        }
        // This check is separate from the one above. The deep link is closed whenever ResultUtils.exceptionOrNull(value)
        // is non-null.
        if (ResultUtils.exceptionOrNull(value) != null) {
            this.$deepLink.cancel(true);
        }
        return Unit.INSTANCE;
    }
}
