package care.option.unsubscription;

import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity;

import e.a.a.e_2;

/**
 * Shows the unsubscription confirmation dialog.
 */
public final class UnsubscribeClickListener implements View.OnClickListener {

	public final ConsumptionOptionUnsubscriptionActivity activity;

	public UnsubscribeClickListener(ConsumptionOptionUnsubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ConsumptionOptionUnsubscriptionActivity activity = this.activity;

		// Each click builds a new dialog. The confirm action gets this same instance so it can act
		// on the open dialog.
		e_2 dialog = new e_2(activity,
				e.a.a.a.a);
		e_2.h(dialog,
				R.string.consumption_option_management_unsubscribe_popup_title, null, 2);
		e_2.d(dialog,
				R.string.consumption_option_management_unsubscribe_popup_message, null, null, 6);
		e_2.f(dialog, R.string.confirm, null,
				new UnsubscriptionConfirmAction(activity, dialog), 2);
		// Cancel passes no action of its own.
		e_2.e(dialog, R.string.cancel, null, null, 6);

		dialog.show();
	}
}
