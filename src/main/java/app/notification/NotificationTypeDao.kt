/*
 * Saves notification type rows and observes one type's visibility flag by id.
 */
package app.notification

import androidx.lifecycle.LiveData

interface NotificationTypeDao {
    suspend fun saveTypes(vararg notificationTypes: NotificationTypeDbo)

    fun observeTypeVisibility(id: Int): LiveData<Boolean>
}
