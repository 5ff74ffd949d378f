/*
 * Stores a notification type's id and whether its pellet is visible.
 */
package app.notification

data class NotificationTypeDbo(
    val id: Int,
    val isPelletVisible: Boolean
)
