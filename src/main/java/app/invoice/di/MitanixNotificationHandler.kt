/*
 * Handles chat pushes. canHandle first sets up the chat SDK, then accepts a Firebase RemoteMessage
 * only if no chat is attached and its data carries appdata JSON with a supported version. The push
 * must also target the current user or installation. An accepted payload updates the SDK's user
 * store and is wrapped in MitanixPush. It is added to the message store unless already indexed,
 * then shown through MitanixNotificationStyle unless a chat is visible or a callback declines.
 * onTokenReceived forwards new device tokens to the SDK.
 */
package app.invoice.di

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import analytics.base.BaseAnalytics
import app.chat.ChatUtils
import app.chat.model.ChatMessage
import app.chat.ui.Mitanix
import app.services.core.SmsService
import notifications.NotificationHandler
import notifications.NotificationType
import com.mitanix.dimelosdk.main.ChatActivity
import com.orange.myorange.ocd.R
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

class MitanixNotificationHandler(context: Context, private val chatSupport: BaseAnalytics?)
    : NotificationHandler(context) {
    override val notificationType: NotificationType = NotificationType.CHAT_SUPPORT
    private val notificationStyle = MitanixNotificationStyle()

    override fun canHandle(message: Any?): Boolean {
        // Runs on every call, even for messages that are rejected right after.
        chatSupport?.initSdk(context)
        val appServerMessage = message as? RemoteMessage ?: return false

        // Both a null chatSupport and an attached chat (isOptedOut returning true) make this
        // comparison true, so the push is rejected.
        if (chatSupport?.isOptedOut() != false) {
            return false
        }
        val data = appServerMessage.data
        var notifier: Mitanix.MitanixNotifier? = notificationStyle

        if (data.isNullOrEmpty()) return false

        val bundle = Bundle()
        data.keys.forEach { bundle.putString(it, data[it]) }

        return if (bundle.containsKey("appdata")) {
            // A push can arrive before initSdk has created the instance, for example when there is
            // no configuration, so the instance is created here.
            if (Mitanix.instance == null) {
                Mitanix.init(context)
            }
            val notificationStyle = notifier ?: Mitanix.MitanixNotifier()
            val mitanix = Mitanix.instance
            Objects.requireNonNull(mitanix)
            ChatUtils.log("Mitanix.consumeNotification entry point")
            val appData = bundle.getString("appdata")
            try {
                val json = JSONObject(appData!!)
                // Only the category "interactive" enables replies; a missing category compares as
                // the default "" and disables them.
                mitanix.replyEnabled = bundle.getString("category", "") == "interactive"
                if (!bundle.containsKey("mitanix") && !json.has("mitanix")) {
                    return false
                }
                // A "mitanix" entry in the data takes precedence over the one inside the appdata
                // JSON.
                val version = if (bundle.containsKey("mitanix")) {
                    bundle.getString("mitanix")
                } else {
                    json.getString("mitanix")
                }
                // only payloads up to version 1.999999 are handled
                if (version == null || version.toDouble().compareTo("1.999999".toDouble()) > 0) {
                    // The version is compared as a double. "1.5" passes, while "2" gives 2.0 >
                    // 1.999999 and is rejected. A non-numeric value throws NumberFormatException,
                    // which is caught below.
                    return false
                }
                // mute payloads meant for another user or installation
                var accepted = false
                // The outer test passes when the uid is absent, is not a string, equals the SDK's
                // user id, or the SDK has no user id yet.
                if (!json.has("uid") || json.get("uid") !is String || mitanix.userIdentifier == null || json.get("uid") == mitanix.userIdentifier) {
                    // A uid that passed above is enough. Without one, a string "i" must equal the
                    // installation id read under the lock, or the push is muted.
                    if (json.has("uid") || !json.has("i") || json.get("i") !is String) {
                        accepted = true
                    } else {
                        val installationId = json.get("i")
                        // Read under a lock on mitanix.
                        val currentInstallationId = synchronized(mitanix) { mitanix.installationId }
                        accepted = installationId == currentInstallationId
                    }
                }
                if (!accepted) {
                    ChatUtils.log("Mitanix notification muted because of a userId/installationId mismatch")
                    return false
                }
                mitanix.config.networkClient.userStore.update(json, null)
            } catch (exception: JSONException) {
                ChatUtils.log(exception.localizedMessage ?: "bad notification")
                return false
            } catch (exception: NumberFormatException) {
                ChatUtils.log(exception.localizedMessage ?: "bad notification")
                return false
            }
            // From here on the push counts as handled: canHandle returns true even when nothing is
            // stored or shown.
            val notification = MitanixPush(bundle)
            // Only an SDK set up with its secret (so able to sign its requests) stores and shows pushes.
            if (mitanix.getJwt() != null) {
                var isNewMessage = true
                if (!notification.isEvent) {
                    val messageStore = mitanix.config.networkClient.messageStore
                    Objects.requireNonNull(messageStore)
                    // A uuid already in the message index marks a repeat delivery, which is
                    // neither stored again nor shown. Event pushes skip this check and count as
                    // new.
                    if (messageStore.messageIndex[notification.uuid] != null) {
                        isNewMessage = false
                    } else {
                        try {
                            val array = JSONArray()
                            array.put(notification.message())
                            // Parse failures are printed and ignored, so the push can still be
                            // displayed.
                            messageStore.parseMessages(array, null, false, true)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }
                }
                if (isNewMessage) {
                    var shouldDisplay = false
                    val callbacks = mitanix.callbacks
                    var overridden = false
                    if (callbacks != null) {
                        try {
                            // getMethod finds the public method on the callbacks' runtime class.
                            // Its declaring class differs from Mitanix.Callbacks only when a
                            // subclass overrides it.
                            overridden = callbacks.javaClass
                                .getMethod("mitanixShouldDisplayNotificationWithText", Mitanix::class.java, String::class.java)
                                .declaringClass != Mitanix.Callbacks::class.java
                        } catch (exception: NoSuchMethodException) {
                            // treated as not overridden
                        }
                    }
                    // An overriding callback decides whether to display. Otherwise both visibility
                    // conditions must hold.
                    if (overridden) {
                        shouldDisplay = Objects.requireNonNull(callbacks).javaClass
                            .getMethod("mitanixShouldDisplayNotificationWithText", Mitanix::class.java, String::class.java)
                            .invoke(callbacks, mitanix, notification.text) as Boolean
                    } else if ((ChatActivity.instanceCount.get() <= 0 || mitanix.countVisibleChats() <= 0) && (mitanix.chatViews.isEmpty() || mitanix.countVisibleChats() == 0)) {
                        // Without an override, the push shows only when (no ChatActivity exists or
                        // no chat is visible) and (there are no chat views or none is visible).
                        // For example, with one ChatActivity open and one visible chat, it stays
                        // hidden.
                        shouldDisplay = true
                    }
                    if (shouldDisplay) {
                        // This is the local notificationStyle, copied from notifier, which still
                        // holds the handler's MitanixNotificationStyle.
                        notificationStyle.show(context, notification.text)
                    }
                }
            }
            true
        } else {
            false
        }
    }

    override fun onTokenReceived(token: String) {
        // Tokens reach the SDK only on the GMS service type and only after the SDK is initialized;
        // any other token is dropped.
        if (mobileService.getServiceType() == SmsService.ServiceType.GMS && Mitanix.isInitialized()) {
            Mitanix.getInstance().setDeviceToken(token)
        }
    }

    /**
     * Takes the title, small icon and accent colour from app resources, ignoring the message text.
     */
    class MitanixNotificationStyle : Mitanix.MitanixNotifier() {
        override fun getAppName(context: Context, message: String): String {
            return context.getString(R.string.mitanix_notification_title)
        }

        override fun getSmallIcon(context: Context, message: String): Int = R.drawable.ic_notification

        override fun getAccentColor(context: Context, message: String): Int = ContextCompat.getColor(context, R.color.notification_icon_color)

    }
}

/**
 * A chat push as the chat server sends it: "appdata" holds the message (uuid, sender, text ...),
 * "message" the text to show; an "event" push only tells the app something changed.
 */
class MitanixPush(bundle: Bundle) {
    private val appData: JSONObject = JSONObject(bundle.getString("appdata") ?: "{}")
    /**
     * An empty or missing uuid becomes null, which also makes the push an event.
     */
    val uuid: String? = appData.optString("uuid").takeIf { it.isNotEmpty() }
    /**
     * The bundle's "message" wins over appdata's "text", and with neither the text is empty.
     */
    val text: String = bundle.getString("message") ?: appData.optString("text", "")
    val isEvent: Boolean = appData.has("event") || uuid == null

    /** The message as the chat server lists it, so the store takes it as received. */
    fun message(): JSONObject = JSONObject(appData.toString()).apply {
        // The copy is re-parsed from appData's string form, so filling in defaults leaves appData
        // unchanged. A missing sender becomes "agent" and a missing text becomes the push text.
        if (!has("sender")) put("sender", "agent")
        if (!has("text")) put("text", text)
    }
}
