/*
 * One stored notification record, with nullable content fields, an unread flag and an integer id.
 */
package app.notification

import notifications.NotificationType
import java.util.Date

data class NotificationDbo(
    val type: NotificationType,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val deepLinkUrl: String?,
    val date: Date?,
    val isUnread: Boolean,
    val id: Int
)
