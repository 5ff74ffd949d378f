/*
 * Click handler for the rate choice. It logs a RATE RateChoiceEvent when an analytics logger
 * exists, marks the rating as shown in the activity's rules manager and opens
 * RateTheAppMarketActivity for a result.
 */
package app.rating.ui;

import android.content.Intent;
import android.view.View;

import com.orange.omnis.feature.rating.ui.RateTheAppActivity;
import com.orange.omnis.feature.rating.ui.RateTheAppMarketActivity;

import analytics.AnalyticsTracker;
import analytics.ratechoice.RateChoiceEvent;
import analytics.ratechoice.RateChoiceType;
import rating.rules.RatingRules;

import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {
    public final RateTheAppActivity activity;

    public RateClickListener(RateTheAppActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateTheAppActivity rateTheAppActivity = this.activity;
        Intrinsics.checkNotNullParameter(rateTheAppActivity, "this$0");
        AnalyticsTracker analyticsTracker = rateTheAppActivity.getAnalyticsLogger();
        if (analyticsTracker != null) {
            analyticsTracker.logEvent(new RateChoiceEvent(RateChoiceType.RATE));
        }
        // Recorded before the market screen starts, so the mark stays whatever happens there.
        rateTheAppActivity.getRulesManager().setRatingShown(true);
        Intrinsics.checkNotNullParameter(rateTheAppActivity, "activity");
        Intent intent = new Intent(rateTheAppActivity, RateTheAppMarketActivity.class);
        // The outcome comes back to this activity's onActivityResult with request code 1.
        rateTheAppActivity.startActivityForResult(intent,1);
    }

}
