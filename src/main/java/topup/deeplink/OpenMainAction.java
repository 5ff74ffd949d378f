/*
 * Callback for a fetched consumption plan. On success it restarts the app at the main screen in a
 * fresh task and marks the deep link handled; on failure it cancels the deep link. The deep link
 * also serves as the Context used to build and start the intent.
 */
package topup.deeplink;

import shared.util.ResultUtils;

import android.content.Intent;

import com.orange.omnis.main.ui.MainActivity;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.deeplink.DeepLink;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class OpenMainAction extends Lambda implements Function1 {
    public final DeepLink deepLink;
    public final Ref.BooleanRef result;

    public OpenMainAction(DeepLink deepLink, Ref.BooleanRef handled) {
        super(1);
        this.deepLink = deepLink;
        this.result = handled;
    }

    @Override
    public Object invoke(Object o) {
        Object value = ResultUtils.value(o);
        if (!(value instanceof Result.Failure)) {
            ConsumptionPlan plan = (ConsumptionPlan) value;
            Intent intent = new Intent(this.deepLink, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.deepLink.startActivity(intent);
            // The flag is shared with TopupDeepLinkHandler, which reads it as soon as
            // fetchConsumptionPlan returns.
            this.result.element = true;
        }
        // A failed result skips the launch above and is cancelled here instead.
        Throwable failure = ResultUtils.exceptionOrNull(value);
        if (failure != null) {
            this.deepLink.cancel(true);
        }
        return Unit.INSTANCE;
    }
}
