/*
 * Click handler that ends the rating screen without a rating: it calls the activity's
 * closeWithoutRating and only then finish, so that step runs while the activity is still open.
 */
package app.rating.ui;

import android.view.View;

import com.orange.omnis.feature.rating.ui.RateTheAppActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateDismissListener implements View.OnClickListener {
    public final RateTheAppActivity activity;

    public RateDismissListener(RateTheAppActivity rateTheAppActivity) {
        this.activity = rateTheAppActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateTheAppActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.closeWithoutRating();
        activity.finish();
    }
}
