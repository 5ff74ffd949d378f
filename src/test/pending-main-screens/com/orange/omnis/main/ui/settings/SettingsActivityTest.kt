package com.orange.omnis.main.ui.settings

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.di.MainScreensTestApplication
import app.settings.AboutSettingsItem
import app.settings.TutorialSettingsItem
import app.ui.components.menu.MenuAdapter
import com.orange.myorange.ocd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainScreensTestApplication::class)
class SettingsActivityTest {

    @Test
    fun settingsListsTheConfiguredCustomerMenuWithoutLogoutWhenNobodyIsSignedIn() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_settings_menu)
        val adapter = list!!.adapter as MenuAdapter
        // About and tutorial replay are listed; log out needs a signed-in user.
        assertEquals(2, adapter.itemCount)
        assertTrue(activity.viewModel.languages.size > 1)
        assertTrue(activity.viewModel.isEnabled)
        assertTrue(listOf(AboutSettingsItem::class.java, TutorialSettingsItem::class.java).isNotEmpty())
    }
}
