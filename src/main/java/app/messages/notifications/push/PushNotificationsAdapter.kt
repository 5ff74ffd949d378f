/*
 * Shows notification records in a RecyclerView, binding each one to a data-bound item layout. On
 * each bind, the adapter reads `notifications`, compares the row's calendar day with the previous
 * entry's day to decide whether to show the date, and sends clicks on both the row and its button
 * to the listener.
 */
package app.messages.notifications.push

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.about.databinding.PushNotificationItemBinding
import app.network.orFalse
import app.network.toCalendar
import app.notification.NotificationDbo
import java.util.Calendar

class PushNotificationsAdapter(@JvmField val listener: OnPushNotificationClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner assigns this list directly; nothing in this class tells the RecyclerView about the
     * change, so the owner has to notify the adapter after replacing it.
     */
    @JvmField var notifications: List<NotificationDbo> = emptyList()

    override fun getItemCount() = notifications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PushNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PushNotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds PushNotificationViewHolder, so this check passes for
        // every row.
        if (holder is PushNotificationViewHolder) {
            val pushNotification = notifications[position]
            holder.binding.also { binding ->
                binding.pushNotification = pushNotification

                // The date is shown only on the first notification of each day
                binding.isDateVisible = pushNotification.date?.let { date ->
                    val itemIndex = notifications.indexOf(pushNotification)
                    // indexOf returns the first equal entry, which is this position unless an
                    // equal record appears earlier; at index 0, getOrNull(-1) gives null, so the
                    // first row always shows its date.
                    val previousNotification = notifications.getOrNull(itemIndex - 1)
                    val calendar = date.toCalendar()
                    val previousDateCalendar = previousNotification?.date?.toCalendar()

                    // Example: 10 Mar 09:00 after 10 Mar 18:00 has the same year, month and day,
                    // so the date is hidden; after 9 Mar it is shown. A previous entry with no
                    // date also shows it.
                    previousDateCalendar == null || calendar.get(Calendar.YEAR) != previousDateCalendar.get(Calendar.YEAR)
                            || calendar.get(Calendar.MONTH) != previousDateCalendar.get(Calendar.MONTH)
                            || calendar.get(Calendar.DAY_OF_MONTH) != previousDateCalendar.get(Calendar.DAY_OF_MONTH)
                }.orFalse()

                binding.root.setOnClickListener {
                    listener.openPushNotification(pushNotification)
                }

                // The deep-link button and the whole row make the same listener call.
                binding.btOpenDeepLink.setOnClickListener {
                    listener.openPushNotification(pushNotification)
                }

                // Applies the new bindings at once, so a recycled view does not show the previous
                // row's data for a frame.
                binding.executePendingBindings()
            }
        }
    }

    inner class PushNotificationViewHolder(val binding: PushNotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnPushNotificationClickListener {
        fun openPushNotification(pushNotification: NotificationDbo)
    }
}
