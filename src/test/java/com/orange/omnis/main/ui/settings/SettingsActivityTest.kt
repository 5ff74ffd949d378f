/*
 * Changes the app language from the settings screen, then checks that the choice is saved and that
 * later screens show no English text. The test picks French in the language sheet and reads the
 * locale back from UserPreferences. It then relaunches settings and opens the dashboard, comparing
 * their visible texts against englishTexts(). englishTexts() reads string names from resource
 * folders by relative path, so the working directory must be the module root.
 */
package com.orange.omnis.main.ui.settings

import android.widget.RadioButton
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.user.UserPreferences
import com.orange.myorange.ocd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the screenshot at the end
     * records.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun choosingFrenchSavesTheLocaleAndTheScreensComeBackInFrench() {
        val link = AppLauncher.launch("exampleapp://menu/settings", Duration.ofSeconds(1))
        val settings = AppLauncher.followStarted(link, Duration.ofSeconds(1)) as SettingsActivity
        assertTrue(AppLauncher.texts(settings).contains("Settings"))

        // The language row opens the bottom sheet of the configured languages.
        assertTrue(settings.findViewById<android.view.View>(R.id.l_menu_language).performClick())
        // Idling up to a second lets the sheet show before settings.dialog is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = settings.dialog!!.view
        sheet.findViewById<RadioButton>(R.id.rb_french).performClick()
        sheet.findViewById<android.view.View>(R.id.bt_validate).performClick()
        // Idling again runs the save that validation triggers before the preferences are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val preferences: UserPreferences = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance()
        // Only the language is compared, so the saved locale's country does not matter.
        assertEquals(Locale.FRANCE.language, preferences.preferredLocale!!.language)
        val again = AppLauncher.launch(SettingsActivity::class.java.name, Duration.ofSeconds(1))
        // The assertion message holds all shown texts, so a failure shows what appeared instead.
        assertTrue(AppLauncher.texts(again).toString(), AppLauncher.texts(again).contains("Paramètres"))
        val english = englishTexts()
        // Comparing with an empty list makes a failure print the leftover English texts.
        assertEquals(emptyList<String>(), AppLauncher.texts(again).filter { it in english })

        // The dashboard, its side menu, wallet card and catalog (served in French) follow.
        val main = SignInSupport.dashboard().requireActivity()
        // Parts of the dashboard arrive after it opens, so its texts are read only once "Tout
        // voir" shows.
        waitFor { AppLauncher.texts(main).contains("Tout voir") }
        val shown = AppLauncher.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Vous n'êtes pas connecté", "Partager l'application",
            "Noter l'application", "Pas encore de compte portefeuille")))
        assertEquals(emptyList<String>(), shown.filter { it in english })
        // The path is relative to the working directory.
        AppLauncher.screenshot(main, File("target/screens/dashboard-fr.png"))
    }

    /** The app's English texts that French shows otherwise: untranslated (no values-fr entry) or translated differently. */
    private fun englishTexts(): Set<String> {
        val app = RuntimeEnvironment.getApplication()
        fun texts(folder: String, locale: Locale): List<String> {
            // A copy of the configuration with the given locale resolves strings for that locale
            // without changing the app's own configuration.
            val res = app.createConfigurationContext(android.content.res.Configuration(app.resources.configuration).apply { setLocale(locale) }).resources
            // listFiles() is null for a missing folder, so the !! fails there. Names come from
            // every strings*.xml file by regex, then each is resolved through its identifier.
            return File("src/main/res/$folder").listFiles()!!.filter { it.name.startsWith("strings") }
                .flatMap { Regex("<string name=\"([^\"]+)\"").findAll(it.readText()).map { m -> m.groupValues[1] }.toList() }
                .map { res.getString(res.getIdentifier(it, "string", app.packageName)) }
        }
        // Texts with no lowercase letter never count as English. A name whose values-fr text
        // equals its English text is subtracted, so only text French would show differently stays
        // in the set.
        return texts("values", Locale.UK).filter { it.any(Char::isLowerCase) }.toSet() - texts("values-fr", Locale.FRANCE).toSet()
    }

    @After
    fun reset() = AppLauncher.reset()
}
