package com.orange.omnis.universe.care.ui.consumption.option.unsubscription

/** The result screen's "done" button: closes it (finish sets the result code). */
class ResultFinishAction(private val activity: ConsumptionOptionUnsubscriptionResultActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** The result screen's error button: closes it (finish sets the result code). */
class ResultCloseAction(private val activity: ConsumptionOptionUnsubscriptionResultActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
