/*
 * Click handler that builds and shows a modal confirmation dialog for unsubscribing from an
 * option, with a title, a message, a confirm button and a cancel button.
 */
package care.option.unsubscription;

import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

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

		// A new dialog is built on every click, so no state is carried over from an earlier one.
		MaterialDialog dialog = new MaterialDialog(activity,
				ModalDialog.INSTANCE);
		dialog.title(
				R.string.consumption_option_management_unsubscribe_popup_title, null);
		dialog.message(
				R.string.consumption_option_management_unsubscribe_popup_message, null, null);
		// Only the confirm button has an action, and that action is given both the activity and
		// this dialog.
		dialog.positiveButton(R.string.confirm, null,
				new UnsubscriptionConfirmAction(activity, dialog));
		// Cancel is given no callback of its own.
		dialog.negativeButton(R.string.cancel, null, null);

		dialog.show();
	}
}
