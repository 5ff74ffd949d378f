/*
 * Hosts the push notification list. It binds the layout to a MessagesViewModel taken from the
 * activity's ViewModelStore, attaches the adapter and observes the view model's pushNotifications.
 * Each time the fragment starts or resumes, it launches hidePellet for push notifications. A
 * tapped item opens its deep link and marks the notification as read if it is unread.
 */
package app.messages.notifications.push

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.about.databinding.PushNotificationsFragmentBinding
import app.messages.MessagesViewModel
import app.notification.NotificationDbo
import app.ui.base.BaseFragment
import app.ui.list.decoration.VerticalSpaceDecoration
import e.b.b.t.view.ViewBindingProperty
import com.orange.myorange.ocd.R
import kotlinx.coroutines.launch
import app.messages.hidePellet
import app.messages.markPushNotificationAsRead
import notifications.NotificationType
import org.kodein.di.TT
import org.kodein.di.direct

class PushNotificationsFragment : BaseFragment(R.layout.push_notifications_fragment), PushNotificationsAdapter.OnPushNotificationClickListener {

    private val binding by ViewBindingProperty(PushNotificationsFragmentBinding::class.java)

    /**
     * The adapter reports clicks back to this fragment through openPushNotification.
     */
    @JvmField val adapter = PushNotificationsAdapter(this)

    /**
     * The view model is resolved on first access with a factory looked up in Kodein. It is scoped
     * to the activity's store, so it outlives this fragment's view. It throws if the fragment has
     * no activity at that point.
     */
    val viewModel: MessagesViewModel by lazy {
        activity?.let {
            val factory = direct.Instance(TT(PushNotificationsViewModelOwnerRef()), null)
            ViewModelProvider(it.viewModelStore, factory).get(MessagesViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.also {
            // The view lifecycle makes the layout's LiveData bindings stop when the view is
            // destroyed, even if the fragment itself stays alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            with(it.rvPushNotifications) {
                addItemDecoration(VerticalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.spacing_s)))
                adapter = this@PushNotificationsFragment.adapter
            }
        }

        viewModel.pushNotifications.observe(viewLifecycleOwner, PushNotificationsObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // A normal start runs onStart and then onResume, so this launch happens twice.
        loadPushNotifications()
    }

    override fun onResume() {
        super.onResume()
        loadPushNotifications()
    }

    private fun loadPushNotifications() {
        // Runs in viewModelScope, so the call keeps going if the fragment's view goes away.
        viewModel.viewModelScope.launch {
            viewModel.hidePellet(NotificationType.PUSH_NOTIFICATION)
        }
    }

    override fun openPushNotification(pushNotification: NotificationDbo) {
        // A null deepLinkUrl skips navigation, but the notification is still marked as read below.
        pushNotification.deepLinkUrl?.let {
            navigationController.openUrl(activity, it)
        }

        if (pushNotification.isUnread) {
            viewModel.viewModelScope.launch {
                viewModel.markPushNotificationAsRead(pushNotification)
            }
        }
    }
}
