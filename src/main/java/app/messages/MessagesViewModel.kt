/*
 * Holds the state for the messages screen: a capped list of push notifications read from the
 * store, per-channel enabled flags, and the messaging items list. The extension functions in this
 * package reach its stores to save changes from its scope.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.config.NotificationsConfiguration
import app.invoices.ui.FragmentProvider
import app.notification.NotificationDbo
import app.notification.NotificationStore
import app.notification.NotificationTypeDao
import app.ui.components.menu.ContactChannel
import app.ui.components.menu.MessagingItem
import notifications.NotificationType
import java.util.LinkedHashMap

class MessagesViewModel(
    val appComponent: FragmentProvider?,
    val notificationDao: NotificationStore,
    val notificationTypeDao: NotificationTypeDao,
    val notificationsConfiguration: NotificationsConfiguration
) : ViewModel() {

    val pushNotifications: LiveData<List<NotificationDbo>> = notificationDao.observeNotifications(NotificationType.PUSH_NOTIFICATION).map { pushNotifications ->
        pushNotifications.take(notificationsConfiguration.maximumPushNotificationCount.coerceAtLeast(0))
    }

    /**
     * LinkedHashMap keeps channels in insertion order for code that iterates them.
     */
    @JvmField val categoryEnabled: MutableMap<ContactChannel, LiveData<Boolean>> = LinkedHashMap()

    val messagingItemsState = MutableLiveData<List<MessagingItem>>()
    /**
     * Writers use messagingItemsState, and observers get this read-only view of the same data.
     */
    val messagingItemsLive: LiveData<List<MessagingItem>> = messagingItemsState
}
