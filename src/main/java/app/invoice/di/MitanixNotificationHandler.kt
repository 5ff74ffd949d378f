package app.invoice.di

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import analytics.base.BaseAnalytics
import app.mobileservice.ServiceType
import notifications.NotificationHandler
import notifications.NotificationType
import com.mitanix.dimelosdk.main.ChatActivity
import com.orange.myorange.ocd.R
import app.chat.ui.n
import e.j.b.u.g0
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

class MitanixNotificationHandler(context: Context, private val chatSupport: BaseAnalytics?)
    : NotificationHandler(context) {
    override val notificationType: NotificationType = NotificationType.CHAT_SUPPORT
    private val notificationStyle = MitanixNotificationStyle()

    override fun canHandle(message: Any?): Boolean {
        // This runs for every incoming message, before the type check, so it also runs for
        // messages that are rejected.
        chatSupport?.initSdk(context)
        val appServerMessage = message as? g0 ?: return false

        // A missing chat support, or an open chat, means the message is not handled.
        if (chatSupport?.isOptedOut() != false) {
            return false
        }
        val data = appServerMessage.d()
        var notifier: n.e_2? = notificationStyle

        if (data.isNullOrEmpty()) return false

        val bundle = Bundle()
        data.keys.forEach { bundle.putString(it, data[it]) }

        // Only data carrying an "appdata" entry is handled. Everything else returns false.
        return if (bundle.containsKey("appdata")) {
            if (n.A == null) {
                n.v(context)
            }
            val notificationStyle = notifier ?: n.b()
            val mitanix = n.A
            Objects.requireNonNull(mitanix)
            e.g.a.b.f("Mitanix.consumeNotification entry point")
            val appData = bundle.getString("appdata")
            try {
                val json = JSONObject(appData!!)
                // This is set before the version and user checks, so it changes even when the
                // payload is rejected later.
                mitanix.c_3 = bundle.getString("category", "") == "interactive"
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
                    return false
                }
                // mute payloads meant for another user or installation
                var accepted = false
                // The message is accepted when uid is absent, is not a string, or the local l is
                // null or equal to it. The installation check applies only when there is no uid
                // and "i" is a string.
                if (!json.has("uid") || json.get("uid") !is String || mitanix.l == null || json.get("uid") == mitanix.l) {
                    if (json.has("uid") || !json.has("i") || json.get("i") !is String) {
                        accepted = true
                    } else {
                        val installationId = json.get("i")
                        // Read under a lock on mitanix.
                        val currentInstallationId = synchronized(mitanix) { mitanix.j }
                        accepted = installationId == currentInstallationId
                    }
                }
                if (!accepted) {
                    e.g.a.b.f("Mitanix notification muted because of a userId/installationId mismatch")
                    return false
                }
                mitanix.q.c.d.a(json, null)
            } catch (exception: JSONException) {
                e.g.a.b.f(exception.localizedMessage)
                // Any malformed appdata JSON or version string makes the message unhandled.
                return false
            } catch (exception: NumberFormatException) {
                e.g.a.b.f(exception.localizedMessage)
                return false
            }
            val notification = e.g.a.a.d(bundle)
            if (mitanix.x) {
                var isNewMessage = true
                // When o, q and n are all unset, a message already stored under a_4 is not new.
                // Otherwise it is stored as a one-element array. A storage JSON failure is only
                // printed, and the message still counts as new.
                if (!notification.o && !notification.q && !notification.n) {
                    val messageStore = mitanix.q.c.c
                    Objects.requireNonNull(messageStore)
                    if (messageStore.e(notification.a_4) != null) {
                        isNewMessage = false
                    } else {
                        try {
                            val array = JSONArray()
                            array.put(notification.c())
                            messageStore.k(array, null, notification.f, true)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }
                }
                if (isNewMessage) {
                    var shouldDisplay = false
                    val callbacks = mitanix.f
                    var overridden = false
                    if (callbacks != null) {
                        try {
                            // Overridden means the callbacks class declares this method itself
                            // instead of inheriting n.d's version. A missing method counts as not
                            // overridden.
                            overridden = callbacks.javaClass
                                .getMethod("mitanixShouldDisplayNotificationWithText", n::class.java, String::class.java)
                                .declaringClass != n.d::class.java
                        } catch (exception: NoSuchMethodException) {
                            // treated as not overridden
                        }
                    }
                    // An overriding callback always displays. Otherwise both visibility conditions
                    // must hold.
                    if (overridden) {
                        Objects.requireNonNull(mitanix.f)
                        shouldDisplay = true
                    } else if ((ChatActivity.q.get() <= 0 || mitanix.x() <= 0) && (mitanix.e_4.isEmpty() || mitanix.x() == 0)) {
                        shouldDisplay = true
                    }
                    if (shouldDisplay) {
                        notificationStyle.a(context, notification.h)
                    }
                }
            }
            // Returns true once appdata passes the checks, even when nothing is displayed or x is
            // false.
            true
        } else {
            false
        }
    }

    override fun onTokenReceived(token: String) {
        // The token is forwarded only for the Firebase service, and only after n.k() reports true.
        if (mobileService.value.serviceType == ServiceType.FIREBASE && n.k()) {
            n.f().p(token)
        }
    }

    /**
     * Title, icon and colour are fixed resources. They ignore the message text.
     */
    class MitanixNotificationStyle : n.b() {
        override fun d(context: Context, message: String): String {
            return context.getString(R.string.mitanix_notification_title)
        }

        override fun c(context: Context, message: String): Int = R.drawable.ic_notification

        override fun b(context: Context, message: String): Int = ContextCompat.getColor(context, R.color.notification_icon_color)

    }
}
