/*
 * Saves a disabled state for one notification type from the view model's scope.
 */
package app.messages

import androidx.lifecycle.viewModelScope
import app.notification.NotificationTypeDbo
import kotlinx.coroutines.launch
import notifications.NotificationType

internal fun MessagesViewModel.hidePellet(type: NotificationType) {
    viewModelScope.launch {
        notificationTypeDao.saveTypes(
            NotificationTypeDbo(type.ordinal, false)
        )
    }
}
