/*
 * Launches a non-null intent from the mobile connect activity for a result with request code 6543;
 * a null intent does nothing.
 */
package app.ui.mobileconnect

import android.content.Intent
import com.orange.omnis.library.authentication.ui.mobileconnect.MobileConnectAuthenticationActivity

class MobileConnectActivityResultHandler(private val activity: MobileConnectAuthenticationActivity) :
    (Intent?) -> Unit {

    override fun invoke(intent: Intent?) = intent?.let {
        activity.startActivityForResult(it, 6543)
    } ?: Unit

}
