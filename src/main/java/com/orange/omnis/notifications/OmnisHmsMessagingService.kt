/*
 * Receives new push tokens from Huawei Mobile Services and passes each one to every injected
 * NotificationHandler, in list order. This service handles only token updates.
 */
package com.orange.omnis.notifications

import com.huawei.hms.push.HmsMessageService
import notifications.NotificationHandler
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import timber.log.Timber

class OmnisHmsMessagingService : HmsMessageService(), KodeinAware {

    private val _kodein by closestKodein()
    /**
     * Kodein.lazy defers building the container until a binding is first read.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(_kodein)
    }

    private val notificationHandlers: List<NotificationHandler> by instance()

    override fun onNewToken(token: String) {
        Timber.d("New HMS token : $token")
        notificationHandlers.forEach {
            it.onTokenReceived(token)
        }
    }
}
