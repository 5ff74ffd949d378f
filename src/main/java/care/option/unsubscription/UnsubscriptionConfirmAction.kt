package care.option.unsubscription

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity

/** Confirm button of the unsubscription dialog: closes the dialog and unsubscribes. */
class UnsubscriptionConfirmAction(
    private val activity: ConsumptionOptionUnsubscriptionActivity,
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {
    override fun invoke(clicked: MaterialDialog) {
        dialog.dismiss()
        activity.viewModel.unsubscribe()
    }
}
