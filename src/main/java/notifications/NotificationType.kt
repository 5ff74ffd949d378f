/*
 * Lists handler types; NotificationHandler saves each ordinal, so constant order matters.
 */
package notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NotificationType {
    CHAT_SUPPORT,
    IM,
    PUSH_NOTIFICATION;

    companion object
}
