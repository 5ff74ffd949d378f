/*
 * Maps two deep-link keys onto the injected RatingController and returns false for every other
 * key.
 */
package app.rating.ui

import android.content.Context
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import org.kodein.di.generic.instance

internal class RatingDeepLinkHandler(
    context: Context
) : DeepLinkHandler(context) {

    private val ratingNavigationController: RatingController by instance()

    override fun handleDeepLink(deepLink: DeepLink): Boolean =
        when (deepLink.key) {
            "menu/rating" -> {
                // Opens the store directly, without checking the rules or recording anything.
                ratingNavigationController.openStoreListing(deepLink.activity)
                true
            }
            "menu/rating/choice" -> {
                // force bypasses the rating rules; once the prompt finishes, the deep-link
                // activity gets a back press.
                ratingNavigationController.show(deepLink.activity, onDone = {
                    deepLink.activity.onBackPressed()
                }, force = true)
                true
            }
            else -> false
        }
}
