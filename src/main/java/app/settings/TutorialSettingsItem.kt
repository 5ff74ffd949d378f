/*
 * Menu action that disables every tutorial through the TutorialManager bound in the application's
 * Kodein container. It then either finishes a non-main activity with a result code or shows
 * MainActivity's pending overlay.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import analytics.SideMenuItem
import app.tutorial.TutorialManager
import app.ui.components.menu.ActionMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class TutorialSettingsItem : ActionMenuFeature(
    R.string.settings_dev_navigation_tutorial_menu,
    R.drawable.ic_tutorial,
    SideMenuItem.TUTORIAL.name
) {
    override fun execute(context: Context, arguments: Bundle) {
        val kodein = (context.applicationContext as KodeinAware).kodein
        val tutorialState = kodein.direct.InstanceOrNull(TT(TutorialStateRef()), null)

        // Skipped when no TutorialManager is bound; the activity handling below still runs.
        tutorialState?.setAllEnabled(false)

        val activity = (context as? Activity)
        if (activity != null) {
            if (activity !is MainActivity) {
                // The activity that started this one receives 4100 as the result code.
                activity.setResult(4100)
                activity.finish()
            } else {
                // MainActivity stays open and shows its pending overlay instead.
                activity.showPendingOverlay()
            }
        }
    }

    private class TutorialStateRef : TypeReference<TutorialManager>()
}
