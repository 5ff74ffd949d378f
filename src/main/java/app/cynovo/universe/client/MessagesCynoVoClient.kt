package app.cynovo.universe.client

import android.content.Context
import android.content.Intent
import androidx.core.text.HtmlCompat
import app.chat.message.ChatButton
import app.chat.message.RichMessageItem
import app.core.ApiError
import app.network.createScope
import app.notification.NotificationDbo
import app.notification.NotificationStore
import com.orange.omnis.main.ui.messages.MessagesActivity
import kotlinx.coroutines.launch
import notifications.NotificationType
import java.util.Date
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Shares a transfer's rich card: the card is kept among the app's messages (its text, picture and
 * first link) and the messages screen opens on it.
 */
class MessagesCynoVoClient(private val messages: NotificationStore) : CynoVoClient {

    private val scope = createScope()

    override fun start(context: Context, universeSession: UniverseSession, value: String?, richMessageItem: RichMessageItem?, callback: (ApiError?) -> Unit) {
        val content = (richMessageItem as? RichMessageItem.Card)?.content
        val message = NotificationDbo(
            NotificationType.PUSH_NOTIFICATION,
            value,
            content?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() },
            content?.media?.mediaUrl,
            content?.suggestions?.filterIsInstance<ChatButton.Action.UrlAction>()?.firstOrNull()?.urlAction?.openUrl?.url,
            Date(),
            true,
            0
        )
        scope.launch {
            messages.saveNotifications(message)
        }
        context.startActivity(Intent(context, MessagesActivity::class.java))
    }

    /** Every beneficiary can be sent a card: the session names them. */
    override fun subscribe(values: Array<String>, callback: (UniverseSession?, ApiError?) -> Unit) {
        callback(PeerSession(), null)
    }
}

/** The session of a beneficiary the card can go to. */
class PeerSession : UniverseSession()

/** The rich-card client of the transfer (TransferCynoVoRepositoryImpl). */
val cynoVoClientModule = org.kodein.di.Kodein.Module("cynoVoClientModule") {
    bind<CynoVoClient>() with singleton { MessagesCynoVoClient(instance()) }
}
