/*
 * View helpers: scaleView runs a scale animation around the view's center and keeps the end scale;
 * mirrorIfRtl flips the view horizontally in right-to-left layouts.
 */
package e.b.b.t.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.ui.base.isRtlLayout

fun View.scaleView(
  startScale: Float,
  endScale: Float,
  listener: Animation.AnimationListener? = null,
  duration: Long = 300L
) {
  ScaleAnimation(
    startScale,
    endScale,
    startScale,
    endScale,
    Animation.RELATIVE_TO_SELF,
    0.5f,
    Animation.RELATIVE_TO_SELF,
    0.5f
  ).apply {
    fillAfter = true
    this.duration = duration
    setAnimationListener(listener)
  }.also { startAnimation(it) }
}

fun View.mirrorIfRtl() {
  val c = context
  if (c.isRtlLayout()) {
    // Multiplying toggles the flip, so a second call undoes the mirror.
    this.scaleX *= -1.0f
  }
}
