/*
 * Pairs a step's raw gesture animation resource with its GesturePosition.
 */
package app.tutorial

import androidx.annotation.RawRes

data class GestureAnimation(
    @RawRes val gestureAnimationRes: Int,
    val position: GesturePosition
)
