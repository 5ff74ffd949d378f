/*
 * Serves as the base for push message handlers: subclasses say which messages they accept, take
 * new tokens and name their type. The container comes from the application context, and that cast
 * fails unless the application implements KodeinAware. onMessageHandled then saves the type's
 * ordinal with a true flag through notificationTypeDao, launched asynchronously on the handler's
 * own scope.
 */
package notifications

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.createScope
import app.notification.NotificationStore as NotificationDao
import app.notification.NotificationTypeDao
import app.notification.NotificationTypeDbo
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.generic.instance
import app.services.core.SmsService as OmnisMobileService

abstract class NotificationHandler(val context: Context) : KodeinAware {

    override val kodeinTrigger: KodeinTrigger? = null

    // The application object provides the DI container
    override val kodein: Kodein = (context.applicationContext as KodeinAware).kodein

    protected val mobileService: OmnisMobileService by instance()
    protected val notificationDao: NotificationDao by instance()
    val notificationTypeDao: NotificationTypeDao by instance()

    val scope: CoroutineScope = createScope()

    abstract fun canHandle(message: Any?): Boolean

    abstract fun onTokenReceived(token: String)

    open fun onMessageHandled(message: Any?) {
        scope.launch {
            // The enum ordinal is what gets stored, so reordering NotificationType constants
            // changes which saved row a type matches.
            notificationTypeDao.saveTypes(NotificationTypeDbo(notificationType.ordinal, true))
        }
    }

    abstract val notificationType: NotificationType
}
