/*
 * Shows a list of messaging items in a RecyclerView through data binding. Each row inflates the
 * messaging_item layout, binds one item and attaches a click listener for that item.
 */
package app.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.about.databinding.MessagingItemBinding
import app.ui.components.menu.MessagingItem
import com.orange.myorange.ocd.R

internal class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal inner class MessageViewHolder(val binding: MessagingItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigning a new list does not refresh the view; the caller must notify the adapter
     * afterwards.
     */
    @JvmField internal var messagingItems: List<MessagingItem> = emptyList()

    override fun getItemCount(): Int = messagingItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MessageViewHolder; adding other
        // view types would break it.
        with(holder as MessageViewHolder) {
            messagingItems[position].let { messagingItem ->
                binding.apply {
                    this.messagingItem = messagingItem
                    // A new listener is attached on each bind, so a recycled row never keeps the
                    // previous item's click target.
                    lMessagingItem.setOnClickListener(MessagingItemClickListener(messagingItem))
                    // Applies the binding at once, so a recycled row shows the new item before it
                    // is drawn instead of on the next frame.
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding: MessagingItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.messaging_item, parent, false)
        return MessageViewHolder(itemBinding)
    }
}
