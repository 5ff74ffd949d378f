/*
 * Shows a messaging screen whose content fragment and toolbar title depend on whether the
 * MessagesViewModel has an appComponent. Without one, it falls back to push notifications. The
 * list is filled by MessagingItemsObserver from messagingItemsLive. On each start, the available
 * items are pushed into messagingItemsState. Each item's contact channel is also mapped to a
 * notification type, and that type's visibility is stored per category in the view model.
 */
package com.orange.omnis.main.ui.messages

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.orange.myorange.ocd.R
import app.config.DashboardSettings as OmnisConfiguration
import app.network.setValueOnMain
import app.about.databinding.MessagesActivityBinding
import app.messages.notifications.push.PushNotificationsFragment
import app.messages.MessagesAdapter
import app.messages.MessagesViewModel
import app.messages.MessagingItemsObserver
import notifications.NotificationType
import app.ui.base.BaseActivity
import app.ui.components.menu.ContactChannel
import app.ui.base.inflateBinding
import org.kodein.di.direct
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.instance
import app.chat.message.MicroAppItem

class MessagesActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, direct.instance<ViewModelProvider.Factory>())
            .get(MessagesViewModel::class.java)
    }

    private val binding by lazy {
        inflateBinding(MessagesActivityBinding::class.java, layoutInflater, null, false)
    }

    private val omnisConfiguration: OmnisConfiguration by instance()
    @JvmField internal val adapter = MessagesAdapter()

    override fun finish() {
        super.finish()
        // Called after super.finish so closing runs the slide-out-up animation instead of the
        // default one.
        overridePendingTransition(R.anim.none, R.anim.slide_out_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding) {
            // Needed so LiveData expressions in the layout update with this activity's lifecycle.
            lifecycleOwner = this@MessagesActivity
            this.viewModel = this@MessagesActivity.viewModel
        }
        setupToolbar(
            when (viewModel.appComponent) {
                null -> R.string.push_notifications_title
                else -> R.string.messages_title
            }.run(::getString),
            toolBarHeaderIcon = R.drawable.ic_close
        )

        supportFragmentManager.beginTransaction().apply {
            // No back stack entry is added, so a back press does not undo this replacement.
            replace(
                R.id.l_messages_container,
                viewModel.appComponent?.run {
                    createFragment()
                } ?: PushNotificationsFragment()
            )
            commit()
        }
        with(binding) {
            rvMessagingItems.adapter = adapter
        }

        viewModel.messagingItemsLive.observe(this, MessagingItemsObserver(this, viewModel))
    }

    override fun onStart() {
        super.onStart()

        // Recomputed on each start, so availability changes made while the screen was stopped are
        // picked up.
        // The settings' items, then the micro-apps the app's modules bind (app.chat.message.MicroAppItem).
        val visibleMessagingItems = (omnisConfiguration.featureMenuItems + direct.allInstances<MicroAppItem>()).filter { it.isAvailable(this) }
        viewModel.messagingItemsState.setValueOnMain(visibleMessagingItems)

        // Only the push notification, chat support and IM channels map to a NotificationType.
        // Other categories, and a null category, are skipped.
        visibleMessagingItems.forEach { item ->
            when (item.category) {
                ContactChannel.PUSH_NOTIFICATION -> {
                    NotificationType.PUSH_NOTIFICATION
                }
                ContactChannel.CHAT_SUPPORT -> {
                    NotificationType.CHAT_SUPPORT
                }
                ContactChannel.IM -> {
                    NotificationType.IM
                }
                else -> null
            }?.run {
                item.category?.let {
                    // The observed visibility for the type's ordinal is stored under the item's
                    // category. A later item with the same category overwrites the entry.
                    viewModel.categoryEnabled[it] = viewModel.notificationTypeDao.observeTypeVisibility(this.ordinal)
                }
            }
        }
    }
}
