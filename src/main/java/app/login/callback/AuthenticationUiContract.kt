package app.login.callback

import app.ui.base.BaseActivity
import java.io.Serializable

/**
 * Serializable, so implementations must keep only serializable state to be stored or passed
 * around.
 */
interface AuthenticationUiContract : Serializable {
    fun launch(activity: BaseActivity, requestCode: Int, displayHack: Boolean)
    fun launch(activity: BaseActivity, requestCode: Int, displayHack: Boolean, billingEnabled: Boolean)
}
