/*
 * Shows a list of Plan items in a RecyclerView, binding each row through data binding to a fresh
 * PlanItemViewModel. getItemCount and onBindViewHolder read the plans property directly, so
 * whoever replaces it must also notify the adapter. The activity must be a LifecycleOwner, or the
 * cast in onCreateViewHolder throws.
 */
package app.plan.change

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.plan.change.databinding.PlansListItemBinding
import com.orange.omnis.domain.user.Plan
import com.orange.myorange.ocd.R

class PlansListAdapter(
        private val activity: Activity,
        var onPlansListClicked: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var plans: List<Plan> = emptyList()

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PlansListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.plans_list_item,
                parent,
                false)

        binding.lifecycleOwner = activity as LifecycleOwner
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PlanViewHolder
        val plan = plans[position]
        // A new item view model is built on every bind, so the icon lookup runs again each time a
        // row is recycled.
        val planItemViewModel = PlanItemViewModel(plan, activity)
        viewHolder.binding.viewModel = planItemViewModel
        viewHolder.binding.plansListItem.setOnClickListener(ConfirmClickListener(viewHolder, plan))
        // Applies the bindings at once so the row shows the new plan before it is drawn.
        viewHolder.binding.executePendingBindings()
    }

    inner class PlanViewHolder(val binding: PlansListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@PlansListAdapter
    }
}
