/*
 * Serves as an animation callback that hides the swipe indicator by posting false to the owner's
 * view model.
 */
package app.dashboard

import android.view.animation.Animation
import app.network.setValueOnMain

internal class AnimationEndCallback(private val owner: DashboardFragment) : (Animation?) -> Unit {

    override fun invoke(p1: Animation?) {
        owner.viewModel.isSwipeIndicatorVisible.setValueOnMain(false)
    }
}
