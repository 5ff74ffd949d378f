/*
 * Tests DeepLinkActivity with links launched through AppLauncher or given directly as VIEW
 * intents. The share link starts a chooser around a send intent that carries text. The settings
 * link starts SettingsActivity from a screen declared as no-history. An unknown path or a foreign
 * scheme makes the screen finish. Finally, MainActivity forwards a link it receives to
 * DeepLinkActivity once it is visible. AppLauncher.reset runs after each test.
 */
package com.orange.omnis.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.AppLauncher
import com.orange.omnis.main.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private fun open(link: String): DeepLinkActivity {
        // The cast requires the launched screen to be a DeepLinkActivity, or the test fails with
        // ClassCastException.
        return AppLauncher.launch(link, java.time.Duration.ofSeconds(1)) as DeepLinkActivity
    }

    @Test
    fun theShareLinkOpensTheShareChooserWithTheAppText() {
        val activity = open("exampleapp://menu/share")
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
        // The handler cancels the link once the chooser is started, which closes this screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSettingsLinkOpensSettings() {
        val activity = open("exampleapp://menu/settings")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)
        // The system closes a no-history screen once the screen it started covers it, so back from
        // settings leaves them (kept, this screen's onStart would run the link again).
        val info = activity.packageManager.getActivityInfo(activity.componentName, 0)
        // Kotlin's infix "and" binds tighter than "!=", so this tests whether the no-history bit
        // is set in the declared flags.
        assertTrue(info.flags and android.content.pm.ActivityInfo.FLAG_NO_HISTORY != 0)
    }

    @Test
    fun anUnknownKeyOrAnotherSchemeClosesTheScreen() {
        assertTrue(open("exampleapp://no/such/key").isFinishing)
        // The link is given to the activity as a VIEW intent and built directly, not launched
        // through AppLauncher.
        val other = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("otherapp://menu/share"))).setup().get()
        assertTrue(other.isFinishing)
    }

    @Test
    fun aLinkGivenToTheMainScreenIsForwardedToTheDeepLinkScreenOnceTheDashboardShows() {
        val main = Robolectric.buildActivity(com.orange.omnis.main.ui.MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://menu/share"))).setup().visible().get()
        var forwarded: Intent? = null
        // Polls up to 100 times, each time sleeping 50 ms and running one second of looper time.
        // It stops at the first recorded start, so about 5 seconds of real sleep is the most it
        // waits.
        repeat(100) {
            if (forwarded == null) {
                Thread.sleep(50)
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
                forwarded = shadowOf(main).nextStartedActivity
            }
        }
        assertEquals(DeepLinkActivity::class.java.name, forwarded!!.component!!.className)
        // The forwarded intent carries the link's data string unchanged.
        assertEquals("exampleapp://menu/share", forwarded!!.dataString)
    }

    @org.junit.After
    fun reset() = AppLauncher.reset()
}
