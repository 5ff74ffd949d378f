/*
 * Lists the emergency services of one kind for the plan in the host activity's intent, and lets
 * the user open that kind's about screen or pick a service. The kind comes from the arguments
 * written by newInstance, and the plan comes from the activity intent; both are read again on each
 * access. onCreateView wires the binding, the list adapter and two view model observers, then
 * onViewCreated starts the first load through CareService. The error button repeats that load, and
 * a row tap hands the plan and the service to ConsumptionNavigator.
 */
package app.care.consumption.emergency.overview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.care.plans.model.BalanceKind
import app.care.plans.model.CareService
import app.consumption.databinding.EmergencyServiceFragmentBinding
import app.ui.base.BaseActivity
import app.ui.base.DisplayableErrorRegistry
import app.ui.consumption.observers.ConsumptionNavigator
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyAboutActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * One tab of the emergency services screen: the emergency credits or the emergency data bundles
 * of the plan the screen shows, loaded from the self-care API.
 */
class EmergencyServiceFragment : Fragment(), KodeinAware, EmergencyServicesAdapter.OnServiceClickListener {

    override val kodein: Kodein by closestKodein()

    /**
     * Null when the arguments are missing or hold no BalanceKind, because the cast is a safe one;
     * loadEmergencyService then returns without loading.
     */
    val serviceType: BalanceKind?
        get() = arguments?.getSerializable(ARG_TYPE) as? BalanceKind

    @JvmField
    var adapter: EmergencyServicesAdapter? = null

    @JvmField
    val displayableErrorsManager: Lazy<DisplayableErrorRegistry> = lazy { kodein.direct.instance<DisplayableErrorRegistry>() }

    /**
     * Set in onCreateView; getBinding throws NullPointerException before that.
     */
    private var binding: EmergencyServiceFragmentBinding? = null

    /**
     * The provider returns the instance it already keeps for this fragment if there is one; the
     * factory only builds a new one when there is none.
     */
    private val viewModel: EmergencyServicesViewModel by lazy {
        val careService = kodein.direct.instance<CareService>()
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EmergencyServicesViewModel(careService) as T
        }).get(EmergencyServicesViewModel::class.java)
    }

    /**
     * Null when the fragment has no activity or the intent lacks the extra.
     */
    private val plan: ConsumptionPlan?
        get() = activity?.intent?.getParcelableExtra("consumptionPlan")

    fun getBinding(): EmergencyServiceFragmentBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EmergencyServiceFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // Lets the layout's live data expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.serviceType = serviceType
        binding.viewModel = viewModel
        adapter = EmergencyServicesAdapter(this).apply { quantityFormatter = kodein.direct.instance() }
        binding.rvEmergencyServices.layoutManager = LinearLayoutManager(context)
        binding.rvEmergencyServices.adapter = adapter
        binding.lHeader.setOnClickListener(OpenAboutClickListener(this))
        binding.lError.setOnErrorButtonClick { loadEmergencyService() }
        // Both observers are tied to the view lifecycle, so they are dropped with the view and
        // registered again for the next one.
        viewModel.emergencyServicesData.observe(viewLifecycleOwner, ServiceListObserver(this))
        viewModel.outcomeData.observe(viewLifecycleOwner, ErrorObserver(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has registered the observers, so the result of the first load
        // reaches them.
        loadEmergencyService()
    }

    /** (Re)loads this tab's services for the plan. */
    fun loadEmergencyService() {
        val plan = plan ?: return
        val type = serviceType ?: return
        // Marks loading before the request is sent; EmergencyLoadObserver is handed this view
        // model for the result.
        viewModel.loadState.value = EmergencyServicesViewModel.LoadState.LOADING
        viewModel.careService.loadEmergencyServiceList(plan.id, type, EmergencyLoadObserver(viewModel))
    }

    /** The about screen of this tab's kind of service. */
    fun openAboutScreen() {
        val intent = Intent(requireContext(), ConsumptionEmergencyAboutActivity::class.java)
        // Written under the same key the fragment arguments use.
        intent.putExtra("emergencyServiceType", serviceType)
        startActivity(intent)
    }

    override fun onServiceClick(service: EmergencyService) {
        // A host that is not a BaseActivity ignores the tap; the plan passed on may be null.
        val activity = activity as? BaseActivity ?: return
        kodein.direct.instance<ConsumptionNavigator>().showPlanWithEmergency(activity, plan, service)
    }

    companion object {
        private const val ARG_TYPE = "emergencyServiceType"

        @JvmStatic
        fun newInstance(type: BalanceKind): EmergencyServiceFragment = EmergencyServiceFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_TYPE, type) }
        }
    }
}
