/*
 * Drives the settings screen as a user would: each test launches SettingsActivity through
 * AppLauncher, taps a menu row found by its visible text, then follows or inspects what that tap
 * started. The About test goes from the row to the legal page, the trust badge and the third-party
 * library list. It opens the legal page twice, once in English and once after the session's locale
 * is switched to French. The tutorial test checks the result Settings finishes with, and the
 * logger test checks the zip file and the share chooser. AppLauncher.reset runs after each test so
 * no launched screen carries into the next.
 */
package com.orange.omnis.main.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.tutorial.TutorialLaunchEnvironment
import app.tutorial.TutorialManager
import com.orange.myorange.logger.DebugLoggerActivity
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.settings.about.AboutActivity
import com.orange.omnis.main.ui.settings.about.AboutWebViewActivity
import com.orange.omnis.main.ui.settings.libraries.ThirdPartyLibrariesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.File
import java.time.Duration

/** The rows of the settings menu that OcdConfig lists: about, tutorial replay, debug logger. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    /**
     * The launch result is cast, so any other started activity fails the test with a
     * ClassCastException rather than an assertion.
     */
    private fun settings(): SettingsActivity =
        AppLauncher.launch(SettingsActivity::class.java.name, Duration.ofSeconds(1)) as SettingsActivity

    /** Taps the row of the settings menu that shows the given text. */
    private fun tapRow(activity: Activity, text: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_settings_menu)
        // Only the rows the RecyclerView currently has laid out are searched. A row matches when
        // any TextView nested anywhere in it shows exactly the given text, and the first match
        // wins.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            ?: throw AssertionError("no row $text in ${list.childCount} rows: " + AppLauncher.texts(activity))
        assertTrue(row.performClick())
    }

    /**
     * Collects the text of every TextView under the view, depth-first; a view with no text views
     * under it gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aboutShowsTheAppAndOpensTheLegalPageAndTheLicences() {
        val settings = settings()
        tapRow(settings, "About")
        val about = AppLauncher.followStarted(settings, Duration.ofSeconds(1)) as AboutActivity
        assertTrue(AppLauncher.texts(about).contains("My Account"))

        // openLegal returns only the part after the last slash of the loaded URL, so the assertion
        // holds whatever host or folder comes before the file name.
        assertEquals("legal_info_en.html", openLegal(about))

        about.findViewById<View>(R.id.l_menu_trustbadge).performClick()
        // Only the intent is checked: nextStartedActivity takes it off the queue without starting
        // the trust badge screen.
        assertEquals(com.orange.essentials.otb.OtbActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)

        about.findViewById<View>(R.id.l_menu_third_party_software).performClick()
        val libraries = AppLauncher.followStarted(about, Duration.ofSeconds(1)) as ThirdPartyLibrariesActivity
        assertTrue(libraries.findViewById<RecyclerView>(R.id.rv_third_party_libraries).adapter!!.itemCount > 0)

        // In French, About shows the legal row too and opens the French page.
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<app.user.UserSession>().setPreferredLocale(java.util.Locale.FRANCE)
        // About is launched directly this time, after the preferred locale was changed on the
        // UserSession fetched from the container.
        assertEquals("legal_info_fr.html", openLegal(AppLauncher.launch(AboutActivity::class.java.name, Duration.ofSeconds(1))))
    }

    /** Taps the shown legal row of About: the legal page opens on the file it names. */
    private fun openLegal(about: Activity): String {
        assertTrue(about.findViewById<View>(R.id.l_menu_legal_info).isShown)
        about.findViewById<View>(R.id.l_menu_legal_info).performClick()
        val legal = AppLauncher.followStarted(about, Duration.ofSeconds(1)) as AboutWebViewActivity
        // For a URL ending in /legal_info_fr.html this yields legal_info_fr.html.
        return shadowOf(legal.findViewById<android.webkit.WebView>(R.id.wv_about)).lastLoadedUrl.substringAfterLast('/')
    }

    @Test
    fun theTutorialRowResetsEveryStepAndClosesSettingsForTheDashboard() {
        val tutorial = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<TutorialManager>()
        // The steps are switched on through the same TutorialManager instance the app gets from
        // the container, before Settings is launched.
        tutorial.setAllEnabled(true)
        val settings = settings()
        tapRow(settings, "Replay the navigation tutorial")
        assertTrue(settings.isFinishing)
        assertEquals(4100, shadowOf(settings).resultCode)
        // TutorialLaunchEnvironment is built with fixed arguments; a non-null answer means the
        // manager offers a tutorial again.
        assertNotNull(tutorial.getNextTutorial(TutorialLaunchEnvironment(3, 1, 1, 0, false, false)))
    }

    @Test
    fun theDebugLoggerZipsTheLogFilesAndSharesThem() {
        val settings = settings()
        // The start plants the file-logging tree (qualif flavour): write a line to the log files.
        Timber.d("a line for the debug logs")
        tapRow(settings, "Debug logs")
        val logger = AppLauncher.followStarted(settings, Duration.ofSeconds(1)) as DebugLoggerActivity
        // The share goes out as a chooser intent that is recorded on the logger's shadow, and the
        // zip is checked only after this click.
        logger.findViewById<View>(android.R.id.button1).performClick()
        val chooser = shadowOf(logger).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The archive is read as OmnisLogs.zip under the activity's external cache directory;
        // File.length also returns 0 for a missing file, so this fails in both cases.
        assertTrue(File(logger.externalCacheDir, "OmnisLogs.zip").length() > 0)
    }

    @After
    fun reset() = AppLauncher.reset()
}
