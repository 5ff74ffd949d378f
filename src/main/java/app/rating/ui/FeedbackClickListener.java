/*
 * Click handler for the feedback choice on the rating screen. It logs a FEEDBACK RateChoiceEvent
 * when the activity has an analytics logger, then passes the stored feedback type and comment,
 * with the activity, to RateTheAppActivity.Companion.handleFeedback.
 */
package app.rating.ui;

import android.view.View;

import com.orange.omnis.feature.rating.ui.RateTheAppActivity;

import analytics.AnalyticsTracker;
import analytics.ratechoice.RateChoiceEvent;
import analytics.ratechoice.RateChoiceType;
import app.config.FeedbackType;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * May be null; unlike activity and feedback, it is not checked before it is passed on.
     */
    public final String comment;
    public final FeedbackType feedback;
    public final RateTheAppActivity activity;

    public FeedbackClickListener(RateTheAppActivity activity, FeedbackType feedbackType, String str) {
        super();
        this.activity = activity;
        this.feedback = feedbackType;
        this.comment = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateTheAppActivity rateTheAppActivity = this.activity;
        FeedbackType feedbackType = this.feedback;
        String str = this.comment;
        Intrinsics.checkNotNullParameter(rateTheAppActivity, "this$0");
        Intrinsics.checkNotNullParameter(feedbackType, "$feedback");
        AnalyticsTracker analyticsTracker = rateTheAppActivity.getAnalyticsLogger();
        // Without a logger the event is skipped, but the feedback is still handled.
        if (analyticsTracker != null) {
            analyticsTracker.logEvent(new RateChoiceEvent(RateChoiceType.FEEDBACK));
        }
        RateTheAppActivity.Companion.handleFeedback(feedbackType, str, rateTheAppActivity);
    }

}
