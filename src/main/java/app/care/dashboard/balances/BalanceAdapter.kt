/*
 * Binds a mixed list of balances and category headers into RecyclerView rows through data binding.
 * Entries that are Balance objects become detail rows, and each row's dashboard switch reports
 * changes through a BalanceCheckedListener. Any other entry is bound as a BalanceCategory header
 * together with the quantity formatter. Each detail row reads from omnisConfiguration, for the
 * current plan type, whether balances are grouped by category, so plan should be set before rows
 * are bound.
 */
package app.care.dashboard.balances

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.care.plans.model.BalanceCategory
import app.config.DashboardSettings
import app.consumption.databinding.BalanceDetailItemBinding
import app.consumption.databinding.CategoryHeaderBinding
import app.ui.base.QuantityFormatter
import app.ui.components.menu.HeaderListAdapter
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Balance

class BalanceAdapter(private val context: Context,
                              val listener: BalanceSwitchListener,
                              var omnisConfiguration: DashboardSettings,
                              var quantityFormatter: QuantityFormatter) : HeaderListAdapter() {
    /**
     * Filled and emptied only by the attach and detach callbacks below, so it holds each
     * RecyclerView currently using this adapter.
     */
    val attachedRecyclerViews = mutableListOf<RecyclerView>()

    /**
     * Read on every balance bind; while it is null, getConfiguration receives a null plan type.
     */
    var plan: Plan? = null

    /**
     * Only positions holding a Balance count as item positions; a BalanceCategory or any other
     * entry does not.
     */
    override fun isItemPosition(position: Int) = items[position] is Balance

    override fun createItemViewHolder(parent: ViewGroup)
            : RecyclerView.ViewHolder {

        val itemBinding = DataBindingUtil.inflate<BalanceDetailItemBinding>(LayoutInflater.from(context),
                R.layout.consumption_balance_detail_item, parent, false)

        return BalanceViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BalanceViewHolder) {
            val balance = items[position] as Balance
            val binding = holder.binding

            binding.balance = balance

            // Looked up on each bind rather than cached, so a change to plan or omnisConfiguration
            // applies to rows bound afterwards.
            val groupBalanceByCategory = omnisConfiguration.planMenuItems.getConfiguration(plan?.type).balancesConfiguration.groupBalancesByCategory

            binding.areBalancesGroupedByCategory = groupBalanceByCategory

            binding.executePendingBindings()

            // Set after executePendingBindings, so the binding's own writes to the row happen
            // before this balance's listener is attached.
            binding.swDashboard.setOnCheckedChangeListener(BalanceCheckedListener(this, balance))

        } else
            if (holder is CategoryHeaderViewHolder) {
                // The as? cast lets a header entry that is not a BalanceCategory bind a null
                // category instead of throwing.
                val category = items[position] as? BalanceCategory

                val binding = holder.binding

                binding.category = category
                binding.quantityFormatter = quantityFormatter

                binding.executePendingBindings()
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerViews.remove(recyclerView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerViews.add(recyclerView)
    }

    inner class BalanceViewHolder(val binding: BalanceDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * Inflates with the parent's context, whereas item rows use the context given to the
         * constructor.
         */
        val binding = DataBindingUtil.inflate<CategoryHeaderBinding>(LayoutInflater.from(parent.context),
                R.layout.consumption_balance_category_header, parent, false)
        return CategoryHeaderViewHolder(binding)
    }

    inner class CategoryHeaderViewHolder(val binding: CategoryHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    interface BalanceSwitchListener {
        fun onBalanceToggled(balance: Balance, isOnDashboard: Boolean)
    }
}
