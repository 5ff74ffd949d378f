/*
 * Handles the "menu/tutorial" deep link. It turns off the tutorial, asks any running main screen
 * to show its pending overlay, then closes the deep link's own activity. No new screen is started.
 */
package app.deeplink.handlers

import android.content.Context
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import app.tutorial.TutorialManager
import app.ui.base.BaseActivity
import com.orange.omnis.main.ui.MainActivity
import org.kodein.di.generic.instanceOrNull

class NavigationTutorialDeepLink(context: Context) : DeepLinkHandler(context) {

    /**
     * Resolved as optional, so the handler still works when no tutorial manager is bound.
     */
    private val navigationDiscoveryTutorial by instanceOrNull<TutorialManager>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        return if (deepLink.key == "menu/tutorial") {
            // When the tutorial manager is missing, this step is skipped.
            navigationDiscoveryTutorial?.setAllEnabled(false)

            // Only the first running main activity gets the overlay; if none is running, this step
            // does nothing.
            BaseActivity.activeInstances.find { it is MainActivity }?.let { mainActivity ->
                (mainActivity as? MainActivity)?.showPendingOverlay()
            }

            // Skips finish() when the activity is already closing.
            if (!deepLink.activity.isFinishing) {
                deepLink.activity.finish()
            }
            true
        } else {
            false
        }
    }
}
