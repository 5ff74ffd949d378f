/*
 * Opens the support screen from the assistance deep link after a dashboard sign-in and checks that
 * it lists the support, chat and services entries. It then taps the chat row and expects
 * ChatActivity. Mitanix.instance is cleared before and after so each run sets the chat up anew.
 */
package com.orange.omnis.main.ui.support

import android.view.View
import app.AppLauncher
import app.chat.ui.Mitanix
import com.mitanix.dimelosdk.main.ChatActivity
import com.orange.myorange.ocd.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The support screen from the "assistance" link lists the chat with support and the services catalog. */
@RunWith(RobolectricTestRunner::class)
class SupportFromStartTest {
    @Before
    fun setUp() {
        Mitanix.instance = null
    }

    @After
    fun tearDown() {
        AppLauncher.reset()
        // Cleared again after the reset so a later test doesn't find this run's chat instance.
        Mitanix.instance = null
    }

    @Test
    fun theSupportScreenListsTheChatAndTheCatalogAndOpensTheChat() {
        // The app's start sets the chat up.
        app.auth.SignInSupport.dashboard()
        val link = AppLauncher.launch("exampleapp://assistance", Duration.ZERO)
        val support = AppLauncher.followStarted(link, Duration.ofSeconds(1))!!
        assertTrue("started: $support", support is SupportActivity)
        val chatRow = support.getString(R.string.consumption_menu_chatbot)
        assertTrue(AppLauncher.texts(support).containsAll(listOf("Support", chatRow, "Services")))

        val views = ArrayList<View>()
        support.window.decorView.findViewsWithText(views, chatRow, View.FIND_VIEWS_WITH_TEXT)
        var row = views.first()
        // findViewsWithText returns the TextView itself, so the walk climbs parents until it
        // reaches the clickable view, which is the row.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val chat = AppLauncher.followStarted(support, Duration.ZERO)
        assertTrue("started: $chat", chat is ChatActivity)
    }
}
