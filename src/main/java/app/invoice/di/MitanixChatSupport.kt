/*
 * Wraps the chat SDK behind the BaseAnalytics interface. initSdk sets up the Mitanix singleton
 * from the optional configuration and registers a callback that records whether a chat is
 * attached, which isOptedOut then reports. attachContext stores the chat-support notification type
 * in the background and opens ChatActivity. logEvent and setUserProperties forward user data only
 * once the SDK reports itself initialized. initSdk should run first, since the other SDK calls
 * check or use the initialized singleton.
 */
package app.invoice.di

import android.content.Context
import android.content.Intent
import app.config.MitanixConfiguration
import analytics.base.BaseAnalytics
import app.network.createScope
import app.notification.NotificationTypeDao
import app.notification.NotificationTypeDbo
import com.mitanix.dimelosdk.main.ChatActivity
import app.chat.ui.Mitanix
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.generic.instance
import java.util.Objects

class MitanixChatSupport(private val mitanixConfig: MitanixConfiguration?) : BaseAnalytics() {
    /**
     * The SDK's attach and detach callbacks set this flag. MitanixNotificationHandler reads it
     * through isOptedOut and drops pushes while a chat is attached.
     */
    private var chatVisible = false
    private val listener = object : Mitanix.Callbacks() {
        override fun onDetached(mitanix: Mitanix?) {
            chatVisible = false
        }

        override fun onAttached(mitanix: Mitanix?) {
            chatVisible = true
        }
    }
    private val notificationTypeDao by instance<NotificationTypeDao>()
    private val scope = createScope()

    override fun initSdk(context: Context) {
        // A null configuration skips all SDK setup here.
        mitanixConfig?.let {
            Mitanix.init(context)
            Mitanix.getInstance().apply {
                // api key
                val apiKey = it.apiSecret
                setDomainName(it.domainName)
                callbacks = null
                setApiSecret(apiKey)
                debugMode = false
                // Throws NullPointerException if the SDK has no user store, which stops setup
                // before the callbacks are registered.
                Objects.requireNonNull(config.networkClient.userStore.store)
                this.listener = EmptyChatHook.INSTANCE
                callbacks = this@MitanixChatSupport.listener
            }
        }
    }

    override fun isTrackingEnabled(): Boolean = Mitanix.isInitialized()

    override fun isOptedOut(): Boolean {
        return chatVisible
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
        scope.launch {
            // The save runs on the coroutine scope and is not awaited, so the chat screen may open
            // before the type is stored.
            val chatSupportType = NotificationTypeDbo(0, false)
            notificationTypeDao.saveTypes(chatSupportType)
        }
        Objects.requireNonNull(Mitanix.getInstance())
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("addActionBar", true)
        context.startActivity(intent)
    }

    override fun logEvent(eventName: String?, userId: String?) {
        // Events are dropped silently until the SDK is set up.
        if (Mitanix.isInitialized()) {
            Mitanix.getInstance().apply {
                // The user's id, then their name (UserObserver).
                setUserIdentifier(eventName)
                setUserName(userId)
            }
        }
    }

    override fun setUserProperties(valueByKey: Map<String, String>) {
        if (Mitanix.isInitialized()) {
            // Each map entry becomes one JSON field, and an empty map still sends an empty object.
            val json = JSONObject()
            valueByKey.forEach {
                json.put(it.key, it.value)
            }
            Mitanix.getInstance().setAuthenticationInfo(json)
        }
    }
}
