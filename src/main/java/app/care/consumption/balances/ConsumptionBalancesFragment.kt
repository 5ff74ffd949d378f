/*
 * Shows one plan's consumption balances inside a dashboard card. The fragment reads a plan id from
 * its arguments and asks ConsumptionBalancesViewModel to fetch that plan on refresh. It binds the
 * view model's LiveData to the layout and to observers tied to the view lifecycle. Row clicks from
 * PlanBalancesAdapter go to the navigator and are logged as analytics events. A plan returned from
 * another screen is pushed back into the view model.
 */
package app.care.consumption.balances

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import app.config.EmptyFeatureConfiguration as AceOptionsType
import app.config.DefaultOptionsType as NativeOptionsType
import app.config.DashboardSettings as OmnisConfiguration
import app.config.DefaultFeatureConfiguration as WeblinkOptionsType
import analytics.DashboardFeatureLaunchEvent
import analytics.JourneyType
import analytics.Universe
import app.ui.base.BaseActivity
import e.b.b.t.view.ViewBindingProperty as FragmentBindingDelegate
import app.ui.list.decoration.SeparatorDecoration
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.PlaceholderAdapter
import app.ui.components.menu.TextMenuFeature
import app.ui.dashboard.DashboardFragment
import e.b.b.u.k.d.link.LinkOpener as AceUiContract
import app.care.plans.model.CareService
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import care.consumption.plan.ConsumptionPlanViewModel
import app.care.dashboard.balances.PlanBalancesAdapter
import app.consumption.databinding.ConsumptionFragmentBinding
import app.care.consumption.deeplink.showPlanListDefaults
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

/**
 * Acts as the PlanActionListener of its own balances adapter, so adapter row clicks land in the
 * onPlan... methods below.
 */
class ConsumptionBalancesFragment : DashboardFragment(R.layout.consumption_fragment), PlanBalancesAdapter.PlanActionListener {

    private val careNavigationController: CareNavigationController by instance()
    private val aceUiContract: AceUiContract by instance()
    private val careService: CareService by instance()
    private val omnisConfiguration: OmnisConfiguration by instance()

    /**
     * Lazy, so the factory is only resolved from the DI container on first access; scoping to this
     * fragment keeps the same view model across configuration changes.
     */
    val consumptionViewModel: ConsumptionBalancesViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(ConsumptionBalancesViewModel::class.java)
    }

    val binding: ConsumptionFragmentBinding by FragmentBindingDelegate(ConsumptionFragmentBinding::class.java)

    /**
     * The dashboard filter is always TELCO for this card.
     */
    private val analyticsSource = Universe.TELCO
    override val filter: Universe
        get() = analyticsSource

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var consumptionMainBalancesAdapter: PlanBalancesAdapter
    lateinit var menuAdapter: MenuAdapter
    // five placeholder rows while the menu is loading
    private val skeletonAdapter = PlaceholderAdapter(5, R.layout.menu_item_skeleton)

    /**
     * Setting the view lifecycle owner lets LiveData bound in the layout update only while the
     * view exists; dashboardUniversesViewModel is the parent dashboard's view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = consumptionViewModel
        binding.dashboardUniversesViewModel = viewModel
    }

    override fun initViews() {
        consumptionMainBalancesAdapter = PlanBalancesAdapter(viewLifecycleOwner, careService, omnisConfiguration, this)
        binding.rvBalances.adapter = consumptionMainBalancesAdapter
        // The divider is added only when the drawable resolves, inset by the screen's horizontal
        // margin.
        resources.getDrawable(R.drawable.shape_divider, null)?.let {
            binding.rvBalances.addItemDecoration(SeparatorDecoration(it, resources.getDimensionPixelOffset(R.dimen.screen_horizontal_margin)))
        }
        binding.rvConsumptionMenuSkeleton.adapter = skeletonAdapter
        binding.srlBalances.setOnRefreshListener(RefreshListener(this))
    }

    override fun setContentLoading(loading: Boolean) { }

    /**
     * Picks the ACE catalog whose name equals the menu item's summary; if balances are not loaded
     * or nothing matches, null is passed to open. Nothing happens when the fragment has no
     * activity.
     */
    override fun onTextFeatureClick(menuItem: TextMenuFeature) {
        activity?.let {
            val aceCatalog = consumptionViewModel.balances.value?.find { item -> item.name == menuItem.getSummary(it, menuArguments) }
            aceUiContract.open(it, aceCatalog, resources.getString(menuItem.titleRes))
        }
    }

    /**
     * Navigates first, then logs; with no analytics logger the event is simply not sent.
     */
    override fun onPlanDetailsClick(plan: ConsumptionPlan?) {
        careNavigationController.gotoBalances(this, plan)
        analyticsLogger?.logEvent(DashboardFeatureLaunchEvent("MY_BALANCES", Universe.TELCO, JourneyType.NATIVE))
    }

    /**
     * Runs only when the host is a BaseActivity. The configured options type for the plan's type
     * decides the journey, e.g. a NativeOptionsType logs "OPTIONS" with NATIVE. The when has no
     * else branch, so a new options type needs its own branch here.
     */
    override fun onPlanAddOptionClick(plan: ConsumptionPlan?) {
        (activity as? BaseActivity)?.run {
            careNavigationController.showPlanListDefaults(this, plan)
            val optionsType = omnisConfiguration.planMenuItems.getConfiguration(plan?.type).optionsConfiguration.type
            val journeyType = when (optionsType) {
                is NativeOptionsType -> JourneyType.NATIVE
                is WeblinkOptionsType -> JourneyType.WEBLINK
                is AceOptionsType -> JourneyType.ACE
            }
            analyticsLogger?.logEvent(DashboardFeatureLaunchEvent("OPTIONS", Universe.TELCO, journeyType))
        }
    }

    /**
     * Returns null once the fragment is detached, so the binding is not touched then.
     */
    override val scrollView: NestedScrollView? get() = if (isAdded) binding.svMain else null

    override fun setupListeners() {
        // Observed with the view lifecycle as owner, so it stops delivering when the view is
        // destroyed.
        viewModel.getLiveDataByUniverse<ConsumptionPlanViewModel>()?.observe(viewLifecycleOwner, BalanceMapObserver(this))
        // Each observer gets the fragment so it can update this fragment's views.
        consumptionViewModel.consumptionPlan.observe(viewLifecycleOwner, ConsumptionPlanObserver(this))
        consumptionViewModel.plans.observe(viewLifecycleOwner, SubplansObserver(this))
        consumptionViewModel.bottomMenuItems.observe(viewLifecycleOwner, MenuItemsObserver(this))
    }

    /**
     * Fetches only when no plan is held yet or a refresh is forced. Without a "planId" argument
     * nothing is fetched. fetchPlan itself ignores calls made while a load is running.
     */
    override fun refresh(forceRefresh: Boolean, f: DashboardFragment?) {
        if (consumptionViewModel.consumptionPlan.value == null || forceRefresh) {
            getPlanId()?.let { consumptionViewModel.fetchPlan(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the balances detail screen returns an updated plan
        when (requestCode) {
            // Only this request code with result 3001 and a non-null "consumptionPlan" extra
            // replaces the plan; other codes leave the view model untouched.
            3000 ->
                if (resultCode == 3001) {
                    data?.getParcelableExtra<ConsumptionPlan>("consumptionPlan")?.let {
                        consumptionViewModel.setPlan(it)
                    }
                }
        }
    }

    /**
     * Reads the key that ConsumptionBalancesScreen writes; it is null when arguments are missing
     * or no id was stored.
     */
    fun getPlanId() = arguments?.getString("planId")

    companion object
}
