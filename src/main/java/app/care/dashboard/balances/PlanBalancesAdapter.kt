/*
 * Each bind gives the row's holder a fresh DashboardViewModel for its plan and observes that
 * model's featured balances with the adapter's lifecycle owner. A plan that is not yet a
 * consumption plan is wrapped with its identifying fields and then loaded. The holder wires the
 * header and the buttons to click listeners that keep the holder, not the model. Each tap
 * therefore reads the holder's current view model, so details and add-option taps report whichever
 * plan the row showed last.
 */
package app.care.dashboard.balances

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.care.plans.model.CareService
import app.config.DashboardSettings
import app.consumption.databinding.ConsumptionMainBalancesItemBinding
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan

/**
 * Main balances of the card: one row per plan (the plan itself, or its sub-plans), each row with
 * its own balances view model that loads the plan's consumption.
 */
class PlanBalancesAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val careService: CareService,
    private val omnisConfiguration: DashboardSettings,
    private val listener: PlanActionListener
) : RecyclerView.Adapter<PlanBalancesAdapter.PlanViewHolder>() {

    interface PlanActionListener {
        fun onPlanDetailsClick(plan: ConsumptionPlan?)
        fun onPlanAddOptionClick(plan: ConsumptionPlan?)
    }

    var plans: List<Plan> = emptyList()

    override fun getItemCount() = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = ConsumptionMainBalancesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return PlanViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        // Before the first bind the holder has no view model; after that, this stops the old
        // plan's balances from still reaching a recycled holder.
        holder.viewModel?.featuredBalances?.removeObservers(lifecycleOwner)
        val viewModel = DashboardViewModel(careService, omnisConfiguration)
        // A consumption plan is shown at once; a sub-plan is loaded first.
        viewModel.selectedPlan.value = plan as? ConsumptionPlan ?: ConsumptionPlan(id = plan.id, name = plan.name, type = plan.type, msisdn = plan.msisdn, label = plan.label)
        if (plan !is ConsumptionPlan) viewModel.loadConsumptionPlan()
        // With three plans, only position 0 gets isFirstItem and no row gets isOnlyOneItem; with
        // one plan, both are true.
        holder.bind(viewModel, position == 0, plans.size == 1)
        viewModel.featuredBalances.observe(lifecycleOwner, BalancesObserver(holder))
    }

    class PlanViewHolder(@JvmField val binding: ConsumptionMainBalancesItemBinding, @JvmField val listener: PlanActionListener) :
        RecyclerView.ViewHolder(binding.root) {

        @JvmField var viewModel: DashboardViewModel? = null
        @JvmField val balancesAdapter = BalancesAdapter()

        fun bind(viewModel: DashboardViewModel, isFirstItem: Boolean, isOnlyOneItem: Boolean) {
            this.viewModel = viewModel
            binding.setViewModel(viewModel)
            binding.setIsFirstItem(isFirstItem)
            binding.setIsOnlyOneItem(isOnlyOneItem)
            // Every row starts expanded again on each bind.
            binding.setIsExpanded(true)
            binding.lBalanceHeader.setOnClickListener(OpenPlanDetailsClickListener(this))
            binding.iMobileBalances.btnBalanceDetails.setOnClickListener(OpenPlanDetailsClickListener(this))
            binding.iMobileBalances.btnAddOption.setOnClickListener(MobileAddOptionClickListener(this))
            binding.iHomeBalances.btnAddOption.setOnClickListener(HomeAddOptionClickListener(this))
            binding.executePendingBindings()
        }

        /** The add-option action of this row's plan. */
        fun dispatchAddOption() = listener.onPlanAddOptionClick(viewModel?.consumptionPlan?.value)
    }
}
