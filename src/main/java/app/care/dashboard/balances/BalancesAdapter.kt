package app.care.dashboard.balances

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consumption.databinding.ConsumptionBalanceItemBinding
import com.orange.omnis.universe.care.domain.Balance

/**
 * Balances of one plan row of the card (its featured and favourite balances), each with its gauge.
 */
class BalancesAdapter : RecyclerView.Adapter<BalancesAdapter.BalanceViewHolder>() {

    @JvmField var balances: List<Any?> = emptyList()

    /** The lists showing this adapter, whose gauges are refreshed when the balances change. */
    @JvmField val attachedRecyclerViews = mutableListOf<RecyclerView>()

    override fun getItemCount() = balances.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BalanceViewHolder(ConsumptionBalanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.binding.setBalance(balances[position] as? Balance)
        holder.binding.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerViews.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerViews.remove(recyclerView)
    }

    class BalanceViewHolder(@JvmField val binding: ConsumptionBalanceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
