/*
 * Wraps an optional AnimationListener and forwards every event to it. On end it first clears the
 * view's animation, which drops any transform kept by fillAfter.
 */
package e.b.b.t.view

import android.view.View
import android.view.animation.Animation

class ClearAnimationListener(
  private val listener: Animation.AnimationListener?,
  private val view: View
) : Animation.AnimationListener {
  override fun onAnimationEnd(animation: Animation) {
    view.clearAnimation()
    listener?.onAnimationEnd(animation)
  }

  override fun onAnimationRepeat(animation: Animation) {
    listener?.onAnimationRepeat(animation)
  }

  override fun onAnimationStart(animation: Animation) {
    listener?.onAnimationStart(animation)
  }
}
