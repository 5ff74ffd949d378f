/*
 * Binds a list of plans to sub-plan rows. Assigning plans replaces the list and redraws every row.
 * Each bound row gets a PlanDetailsClickListener that holds this adapter and the row's plan, and
 * the adapter's listener field is public for it.
 */
package care.consumption.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consumption.databinding.ConsumptionPlanSubplanItemBinding
import com.orange.omnis.domain.user.Plan

/**
 * Sub-plans of the plan screen; a tap opens the sub-plan.
 */
class SubPlanAdapter(@JvmField val listener: OnPlanClickListener) : RecyclerView.Adapter<SubPlanAdapter.SubPlanViewHolder>() {

    interface OnPlanClickListener {
        fun onPlanSelected(plan: Plan)
    }

    /**
     * notifyDataSetChanged has no diffing, so any assignment, even of the same list, rebinds every
     * row.
     */
    var plans: List<Plan> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubPlanViewHolder(ConsumptionPlanSubplanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubPlanViewHolder, position: Int) {
        val plan = plans[position]
        // 52: the binding's plan variable
        holder.binding.setVariable(52, plan)
        // Applies the plan now rather than on the next frame, so a recycled row does not briefly
        // show its previous plan.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener(PlanDetailsClickListener(this, plan))
    }

    class SubPlanViewHolder(val binding: ConsumptionPlanSubplanItemBinding) : RecyclerView.ViewHolder(binding.root)
}
