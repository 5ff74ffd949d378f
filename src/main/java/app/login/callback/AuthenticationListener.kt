package app.login.callback

import app.ui.base.BaseActivity
import java.io.Serializable

/**
 * Serializable, so implementations must keep only serializable state to be stored or passed
 * around.
 */
interface AuthenticationListener : Serializable {
    fun onProgress(activity: BaseActivity, progress: Int, isMobile: Boolean)
    fun onFinished(activity: BaseActivity, progress: Int, increaseProgressByTwo: Boolean, addLimitKey: Boolean)
}
