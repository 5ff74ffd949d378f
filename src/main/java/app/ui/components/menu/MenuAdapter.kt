/*
 * Shows MenuFeature rows in a RecyclerView through data binding. setItems keeps only the features
 * visible for the context and refreshes the whole list. onBindViewHolder binds each row, stores
 * its root view on the feature and attaches a MenuItemClickListener built from this adapter and
 * the item; the listener and analytics universe are public for that click path. The context must
 * be a LifecycleOwner, and its application context must be KodeinAware.
 */
package app.ui.components.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.Universe
import app.ui.binding2.MenuItemBinding
import com.orange.myorange.ocd.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instanceOrNull

open class MenuAdapter(
    private val context: Context,
    @JvmField val listener: MenuClickListener,
    @JvmField val analyticsUniverse: Universe,
    @JvmField val onPostClick: (MenuFeature) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KodeinAware {
    /**
     * The cast throws ClassCastException if the application context does not implement
     * KodeinAware.
     */
    override val kodein: Kodein = (context.applicationContext as KodeinAware).kodein
    /**
     * Resolved lazily from Kodein; null when no AnalyticsTracker is bound.
     */
    val analyticsLogger: AnalyticsTracker? by instanceOrNull()
    private var items: List<MenuFeature> = listOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
                DataBindingUtil.inflate<MenuItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.menu_item,
                        parent,
                        false
                )
        // Each pass overwrites the same binding, so a new row holds the last item until
        // onBindViewHolder sets its own; with no items, no lifecycle owner is set here.
        items.forEach {
            binding.menuItem = it
            binding.lifecycleOwner = context as LifecycleOwner
        }
        return MenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menuItem = items[position]
        (holder as MenuItemViewHolder).bind(menuItem) { binding, item ->
            binding?.let {
                // itemView is lateinit on MenuFeature, so reading it before the row is bound
                // throws.
                item.itemView = it.root
                binding.menuItem = item
                binding.root.setOnClickListener(MenuItemClickListener(this, item))
                // Applies the bound values now rather than on the next frame, so a recycled row
                // does not briefly show its previous item.
                binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount() = items.size

    fun setItems(value: List<MenuFeature>) {
        // Visibility is checked only here; a feature whose visibility changes later needs another
        // setItems call.
        this.items = value.filter { it.isVisible(context) }
        notifyDataSetChanged()
    }

    inner class MenuItemViewHolder(val binding: MenuItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item skips the initializer and leaves the row as it was.
         */
        fun bind(item: MenuFeature?, initializer: (MenuItemBinding?, MenuFeature) -> Unit) {
            item?.let { menuItem -> initializer(binding, menuItem) }
        }
    }

    /**
     * One callback per feature subtype; only the list callback also receives the analytics
     * universe.
     */
    interface MenuClickListener {

        fun onFeatureClick(feature: MenuFeature)

        fun onDialogFeatureClick(feature: DialogMenuFeature)

        fun onIntentFeatureClick(feature: IntentMenuFeature)

        fun onTextFeatureClick(feature: TextMenuFeature)

        fun onStringFeatureClick(feature: StringMenuFeature)

        fun onLabelFeatureClick(feature: LabelMenuFeature)

        fun onListFeatureClick(feature: ListMenuFeature, analyticsUniverse: Universe)

        fun onActionFeatureClick(feature: ActionMenuFeature)
    }
}
