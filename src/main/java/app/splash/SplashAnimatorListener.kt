/*
 * When the splash animation ends, sets the auth view model's connection state to true through
 * setValueOnMain; a cancelled animation leaves the state unchanged.
 */
package app.splash

import android.animation.Animator
import app.network.setValueOnMain

class SplashAnimatorListener(val fragment: SplashFragment) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        fragment.splashViewModel.mutableConnectionState.setValueOnMain(true)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
