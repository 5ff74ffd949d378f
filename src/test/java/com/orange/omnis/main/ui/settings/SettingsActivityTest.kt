package com.orange.omnis.main.ui.settings

import android.widget.RadioButton
import app.AppLauncher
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
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun choosingFrenchSavesTheLocaleAndTheScreensComeBackInFrench() {
        val link = AppLauncher.launch("exampleapp://menu/settings", Duration.ofSeconds(1))
        val settings = AppLauncher.followStarted(link, Duration.ofSeconds(1)) as SettingsActivity
        assertTrue(AppLauncher.texts(settings).contains("Settings"))

        // The language row opens the bottom sheet of the configured languages.
        assertTrue(settings.findViewById<android.view.View>(R.id.l_menu_language).performClick())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = settings.dialog!!.view
        sheet.findViewById<RadioButton>(R.id.rb_french).performClick()
        sheet.findViewById<android.view.View>(R.id.bt_validate).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val preferences: UserPreferences = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance()
        assertEquals(Locale.FRANCE.language, preferences.preferredLocale!!.language)
        val again = AppLauncher.launch(SettingsActivity::class.java.name, Duration.ofSeconds(1))
        assertTrue(AppLauncher.texts(again).toString(), AppLauncher.texts(again).contains("Paramètres"))
    }

    @After
    fun reset() = AppLauncher.reset()
}
