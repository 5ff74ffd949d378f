/*
 * Click handler that asks the activity's navigation controller to open a fixed offer web page.
 */
package care.consumption.plan;

import android.view.View;

import app.ui.base.BaseActivity;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

/**
 * Opens the offer page.
 */
public final class OpenOfferClickListener implements View.OnClickListener {

	public final ConsumptionPlanActivity activity;

	public OpenOfferClickListener(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only the navigation controller from BaseActivity is needed, so the activity is used
		// through that supertype.
		BaseActivity activity = this.activity;

		activity.getNavigationController().openUrl(activity,
				"https://www.telco.example/produkty-a-sluzby/love/ponuka-60/");
	}
}
