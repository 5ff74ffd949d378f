/*
 * Registers an SMS receiver through the activity's mobileService, using a
 * MobileConnectActivityResultHandler for intents and EmptyAction as the other callback. It then
 * stores the returned receiver in activity.smsReceiver.
 */
package app.ui.mobileconnect

import app.services.core.EmptyAction
import com.orange.omnis.library.authentication.ui.mobileconnect.MobileConnectAuthenticationActivity

class MobileConnectStartAction(private val activity: MobileConnectAuthenticationActivity) :
        Function0<Unit> {
    override fun invoke() {
        activity.smsReceiver =
                activity.mobileService.registerSmsReceiver(
                        activity,
                        MobileConnectActivityResultHandler(activity),
                        EmptyAction)
    }
}
