/*
 * Shows the balances of the consumption plan passed in the "plan" extra, and lets the user mark or
 * unmark each balance as a favorite. On every start the plan is pushed into the shared
 * DashboardViewModel. The balance list, refresh and error handling then run through observers and
 * listeners that receive this activity. Favorite toggles come back through onBalanceToggled, which
 * sends a new group set to the view model. When balancesChanged is set, finish hands the view
 * model's current plan back to the caller as the activity result.
 */
package com.orange.omnis.universe.care.ui.consumption.balance

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.config.DashboardSettings as OmnisConfiguration
import app.care.plans.model.BalanceGroup
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import app.care.dashboard.balances.BalanceAdapter
import app.care.dashboard.balances.BalancesListObserver
import app.care.dashboard.balances.DashboardViewModel
import app.care.dashboard.balances.RefreshRequestListener
import app.care.dashboard.balances.RefreshStopObserver
import app.care.dashboard.balances.ShowDetailsClickListener
import app.consumption.databinding.ConsumptionBalancesDetailBinding
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.QuantityFormatter
import app.ui.base.inflateBinding
import app.ui.list.decoration.VerticalSpaceDecoration
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import java.util.EnumSet
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** Management of the consumption balances detail screen. */
class ConsumptionBalancesDetailActivity : BaseActivity(),
    BalanceAdapter.BalanceSwitchListener {

    /* ------------------------------------------------------------------------------------------ *
     * Private attributes
     * ------------------------------------------------------------------------------------------ */

    // Navigation Controller
    val careNavigationController: CareNavigationController by instance()

    // View Models
    val balanceViewModel: DashboardViewModel by lazy {
        // The model is scoped to this activity through the factory resolved from the DI container,
        // so it outlives configuration changes and keeps balancesChanged and consumptionPlan. It
        // is created on first access.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(DashboardViewModel::class.java)
    }
    private val omnisConfiguration: OmnisConfiguration by instance()
    private val quantityFormatter: QuantityFormatter by instance()

    // View Binding
    val binding: ConsumptionBalancesDetailBinding by lazy { inflateBinding() }
    // Binding Adapters
    val balanceController: BalanceAdapter by lazy {
        // Built on first access. The adapter starts from the intent's plan, and
        // notifyDataSetChanged makes any attached list redraw with it. It does not wait for the
        // view model to load.
        BalanceAdapter(
            context = this,
            listener = this,
            omnisConfiguration = omnisConfiguration,
            quantityFormatter = quantityFormatter
        ).apply {
            plan = getPlanFromIntent()
            notifyDataSetChanged()
        }
    }


    /* ------------------------------------------------------------------------------------------ *
     * Getters / Setters
     * ------------------------------------------------------------------------------------------ */

    /** Returns the [DashboardViewModel] . */
    val viewModel
        get() = balanceViewModel

    /** Returns the [ConsumptionBalancesDetailBinding]. */
    val viewBinding
        get() = binding

    /** Returns the [BalanceAdapter] instance. */
    val listAdapter: BalanceAdapter
        get() = balanceController

    fun getPlanFromIntent(): ConsumptionPlan {
        // A missing extra gives an empty default ConsumptionPlan instead of null. Each call reads
        // the intent again, so the adapter and onStart each get their own read.
        return intent.getParcelableExtra("plan") ?: ConsumptionPlan()
    }


    /* ------------------------------------------------------------------------------------------ *
     * Overridden methods
     * ------------------------------------------------------------------------------------------ */

    override fun finish() {
        // Check if balances updated
        if (balanceViewModel.balancesChanged) {
            // Set activity result
            val intent = Intent()
            // The caller gets result code 3001 with the updated plan under "consumptionPlan". When
            // no balance changed, no result is set here.
            intent.putExtra("consumptionPlan", balanceViewModel.consumptionPlan.value)
            setResult(3001, intent)
        }

        // setResult has to run before super.finish() so that the result reaches the caller.
        super.finish()
    }

    override fun dismissDialog() {
        super.dismissDialog()

        // Closing a dialog while the view model still holds an error retries the load. With no
        // error, dismissing does nothing more.
        balanceViewModel.error.value?.let {
            balanceViewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Get plan from intent and send it to the view model
        balanceViewModel.selectedPlan.setValueOnMain(getPlanFromIntent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Without a lifecycle owner, the LiveData used in the layout expressions would not update
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = balanceViewModel
        // Set the toolbar
        setupToolbar()

        // Refresh balances layout
        binding.srlBalances.setOnRefreshListener(RefreshRequestListener(this))
        // Detail layout
        binding.lMenuPlanDetail.setOnClickListener(ShowDetailsClickListener(this))

        // Observe standard balances
        balanceViewModel.standardBalances.observe(this, BalancesListObserver(this))

        balanceViewModel.error.observe(this, RefreshStopObserver(this))

        /* ------------------------------------------------------------------------------------------ *
         *
         * Binding the RecyclerView
         *
         * ------------------------------------------------------------------------------------------ */

        with(binding.rvBalances) {
            // Space decoration
            addItemDecoration(
                VerticalSpaceDecoration(
                    resources.getDimensionPixelSize(R.dimen.spacing_xs)
                )
            )
        }
    }

    /** Switches the favorite value of the [balance]. */
    override fun onBalanceToggled(balance: Balance, isChecked: Boolean) {
        // The clone keeps the displayed balance's own set unchanged. Adding or removing FAVORITE
        // twice has no extra effect, so repeated toggles are harmless. For example, groups {X}
        // switched on become {X, FAVORITE}, and switched off become {X}.
        val balanceGroups: EnumSet<BalanceGroup> = balance.groups.clone()
        // Check if the balance has been switched on
        if (isChecked) {
            // If so, add the group "favorite"
            balanceGroups.add(BalanceGroup.FAVORITE)
        } else {
            // If not, remove the group "favorite"
            balanceGroups.remove(BalanceGroup.FAVORITE)
        }
        // A balance with a null name is sent with an empty name.
        balanceViewModel.updateBalanceGroups(balance.name ?: "", balanceGroups)
    }

}
