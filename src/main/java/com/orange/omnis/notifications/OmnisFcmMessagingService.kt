/*
 * Receives Firebase push messages and tokens and hands them to the injected list of
 * NotificationHandler. Each message goes to at most one handler. Each new token goes to every
 * handler, in list order. The service's Kodein container extends the closest one, so the handler
 * list is resolved from that container's bindings.
 */
package com.orange.omnis.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notifications.NotificationHandler
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import timber.log.Timber

class OmnisFcmMessagingService : FirebaseMessagingService(), KodeinAware {

    private val _kodein by closestKodein()
    override val kodein: Kodein = Kodein.lazy {
        extend(_kodein)
    }

    private val notificationHandlers: List<NotificationHandler> by instance()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Notification message: ${remoteMessage.messageId}")
        // Only the first handler able to handle the message receives it
        notificationHandlers.firstOrNull {
            // firstOrNull stops at the first true result, so later handlers' canHandle is never
            // called. If no handler returns true, the message is only logged.
            val handled = it.canHandle(remoteMessage)
            if (handled) {
                it.onMessageHandled(remoteMessage)
            }
            handled
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("New FCM token : $token")
        // Token delivery does not stop early; every handler is called even if an earlier one has
        // already taken the token.
        notificationHandlers.forEach {
            it.onTokenReceived(token)
        }
    }
}
