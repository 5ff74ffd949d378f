/*
 * Wraps a callback so that only the animation's end event reaches it; start and repeat events are
 * ignored.
 */
package app.ui.animation

import android.view.animation.Animation

class AnimationEndListener(private val onEnd: (Animation?) -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
