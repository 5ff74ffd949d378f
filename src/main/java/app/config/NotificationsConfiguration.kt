/*
 * Caps push notifications at five unless a different maximum is configured.
 */
package app.config

data class NotificationsConfiguration(
        val maximumPushNotificationCount: Int = 5,
)
