/*
 * Stores push notifications through the app's NotificationStore, opens MessagesActivity, and
 * checks the push list's order and what opening an entry does. A second test checks that the
 * notifCenter deep link starts MessagesActivity. Room answers on its own executor, so each check
 * that follows a store write or a launch first goes through idle(). AppLauncher is reset after
 * each test.
 */
package com.orange.omnis.main.ui.messages

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.notification.NotificationDbo
import app.notification.NotificationStore
import com.orange.myorange.ocd.R
import kotlinx.coroutines.runBlocking
import notifications.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MessagesActivityTest {

    private fun store(): NotificationStore =
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance()

    /**
     * The date is in epoch milliseconds, so 1_000L and 2_000L only set the order. The id keeps the
     * two rows apart.
     */
    private fun notification(title: String, date: Long, id: Int) =
        NotificationDbo(NotificationType.PUSH_NOTIFICATION, title, "message $title", null, "exampleapp://menu/settings", Date(date), true, id)

    /**
     * Twenty rounds of 50 ms give Room at least one second in all, and the main looper is drained
     * after each sleep.
     */
    private fun idle() {
        // Room runs its queries on its own executor; wait for them, then run what they post.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePushListShowsStoredNotificationsNewestFirstAndATapMarksItRead() {
        runBlocking {
            // saveNotifications runs inside runBlocking, so both rows are written before the
            // activity opens. The newer row is saved second, with the later date.
            store().saveNotifications(notification("older", 1_000L, 1), notification("newer", 2_000L, 2))
        }
        val activity = AppLauncher.launch(MessagesActivity::class.java.name, java.time.Duration.ZERO) as MessagesActivity
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_push_notifications)!!
        val adapter = list.adapter as app.messages.notifications.push.PushNotificationsAdapter
        assertEquals(2, adapter.itemCount)
        // The first row is the one with the later date.
        assertEquals("newer", adapter.notifications.first().title)
        // What a tap on the first row does (PushNotificationClickListener).
        adapter.listener.openPushNotification(adapter.notifications.first())
        idle()
        // Opening the entry starts an activity whose data is the notification's deep link.
        assertEquals("exampleapp://menu/settings", shadowOf(activity).nextStartedActivity.dataString)
        val stored = store().observeNotifications(NotificationType.PUSH_NOTIFICATION)
        var saved: List<NotificationDbo>? = null
        // observeForever keeps the observer active without a lifecycle owner; a LiveData delivers
        // nothing to an inactive observer.
        stored.observeForever { saved = it }
        idle()
        assertEquals("newer", saved!!.first().title)
        // After it was opened, the stored row reads as no longer unread.
        assertFalse(saved!!.first().isUnread)
    }

    @Test
    fun theNotificationCentreLinkOpensTheMessagesCentre() {
        val link = AppLauncher.launch("exampleapp://menu/notifCenter", java.time.Duration.ofSeconds(1))
        // The link activity's next started activity must be MessagesActivity, found by component
        // class name.
        assertEquals(MessagesActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
    }

    @org.junit.After
    fun reset() = AppLauncher.reset()
}
