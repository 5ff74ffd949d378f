/*
 * Callback run with an Animation that closes the login activity. When isDisplayHack is set, it
 * first stores result code 4000 so the caller receives it.
 */
package app.login.observer

import android.view.animation.Animation
import com.orange.omnis.library.authentication.login.LoginActivity

class LoginFinishAction(private val activity: LoginActivity) : (Animation) -> Unit {

    override fun invoke(animation: Animation) {
        if (activity.isDisplayHack) {
            activity.setResult(4000)
        }
        activity.finish()
    }
}
