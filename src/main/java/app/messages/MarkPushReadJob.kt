/*
 * Re-saves a push notification with its flag set to false, in the background of the view model's
 * scope.
 */
package app.messages

import androidx.lifecycle.viewModelScope
import app.notification.NotificationDbo
import kotlinx.coroutines.launch

internal fun MessagesViewModel.markPushNotificationAsRead(notification: NotificationDbo) {
    viewModelScope.launch {
        // Arguments are positional and copied field by field apart from the seventh, which is
        // forced to false. Adding or reordering NotificationDbo fields requires updating this
        // call.
        notificationDao.saveNotifications(
            NotificationDbo(
                notification.type,
                notification.title,
                notification.message,
                notification.imageUrl,
                notification.deepLinkUrl,
                notification.date,
                false,
                notification.id,
            )
        )
    }
}
