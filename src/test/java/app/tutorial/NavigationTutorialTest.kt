/*
 * Checks the first-run tutorial on the dashboard through the injected TutorialManager. After
 * launch, a tip dialog with a non-empty description must be showing. Tapping its got-it button
 * must replace that tip with a different one.
 */
package app.tutorial

import android.widget.TextView
import app.AppLauncher
import com.orange.myorange.ocd.R
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NavigationTutorialTest {

    @Test
    fun onFirstRunTheDashboardShowsATipAndGotItMovesToTheNextStep() {
        AppLauncher.launch(null, Duration.ofSeconds(5))
        val tutorial = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<TutorialManager>()
        // The splash animation loads on Lottie's own thread: wait for the dashboard's first tip.
        repeat(100) {
            // Runs up to 100 rounds, each sleeping 50 ms and then idling the main looper for a
            // second. Once a dialog exists, the remaining rounds do nothing.
            if (tutorial.currentDialog == null) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            }
        }
        // The !! fails the test if no dialog appeared within those rounds.
        val dialog = tutorial.currentDialog!!
        assertTrue(dialog.isShowing)
        val tip = dialog.view.findViewById<TextView>(R.id.tv_tip_description)?.text?.toString()
        assertTrue("tip: $tip", !tip.isNullOrEmpty())

        dialog.view.findViewById<android.view.View>(R.id.bt_got_it).performClick()
        // Idles for five seconds so that the dismissal and any following step run before the
        // dialog is read again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The step is done: another tip (or none) follows, never the same one again.
        val next = tutorial.currentDialog?.view?.findViewById<TextView>(R.id.tv_tip_description)?.text?.toString()
        assertNotEquals(tip, next)
    }

    @After
    fun reset() = AppLauncher.reset()
}
