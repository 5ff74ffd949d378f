package app.notification

import androidx.lifecycle.LiveData
import notifications.NotificationType

/**
 * This interface defines the service responsible for storing notifications and their
 * related info.
 */
interface NotificationStore {
    /**
     * Returns the [NotificationDbo]'s stored for the [notificationType].
     *
     * @param notificationType The type of the notifications to retrieve.
     */
    fun observeNotifications(notificationType: NotificationType): LiveData<List<NotificationDbo>>

    /**
     * Stores the [notifications].
     *
     * @param notifications The notifications to store.
     */
    suspend fun saveNotifications(vararg notifications: NotificationDbo)
}
