/*
 * Links push messages from Firebase or Huawei push to the NorleNor library. canHandle lets the
 * library process each message. onMessageHandled parses the payload JSON with Moshi and stores it
 * as a notification record from a background coroutine. onTokenReceived passes each new push token
 * to the library, chosen by the device's push service.
 */
package analytics.provider

import android.content.Context
import app.network.createScope
import app.notification.NotificationDbo
import com.norlenor.NorleNor
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifications.NotificationHandler
import notifications.NotificationType
import java.util.Date
import com.huawei.hms.push.RemoteMessage as HmsRemoteMessage

class NorleNorNotificationHandler(context: Context) : NotificationHandler(context) {

    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val scope2: CoroutineScope = createScope()

    override val notificationType = NotificationType.PUSH_NOTIFICATION

    /**
     * Returns whatever the NorleNor processing call reports; any other message type is treated as
     * not handled.
     */
    override fun canHandle(message: Any?) =
        when (message) {
            is RemoteMessage -> NorleNor.processFirebaseMessage(context, message)
            is HmsRemoteMessage -> NorleNor.processHmsMessage(context, message)
            else -> false
        }

    override fun onMessageHandled(message: Any?) {
        super.onMessageHandled(message)
        val (messageContent, messageDate) =
        when(message) {
            is RemoteMessage -> message.data["message"] to message.sentTime
            is HmsRemoteMessage -> {
                // Huawei messages have their whole data payload parsed, while Firebase messages
                // use only their "message" entry.
                message.data to message.sentTime
            }
            else -> null to null
        }
        messageContent?.let {
            // A payload that fails to parse is dropped without an error, because runCatching turns
            // the exception into null and nothing is saved.
            val remoteMessageData = runCatching {
                moshi.adapter(RemoteMessageDataDto::class.java).fromJson(it)
            }.getOrNull()
            remoteMessageData?.apply {
                // Falls back to the current time when no sent time is available.
                val date = messageDate?.let { Date(it) } ?: Date()
                val notification = NotificationDbo(
                    notificationType,
                    aps.title,
                    aps.alert,
                    aps.other.norleNor.attachment,
                    aps.other.norleNor.deepLinkUrl,
                    date,
                    true,
                    0
                )
                // Saving runs on this handler's own scope, so the callback returns without waiting
                // for the database.
                scope2.launch {
                    notificationDao.saveNotifications(notification)
                }
            }
        }
    }

    override fun onTokenReceived(token: String) {
        // 0: Firebase Cloud Messaging, 1: Huawei Mobile Services
        when(mobileService.getServiceType().ordinal) {
            0 -> NorleNor.setFirebasePushToken(token)
            1 -> NorleNor.setHmsPushToken(token)
        }
    }
}
