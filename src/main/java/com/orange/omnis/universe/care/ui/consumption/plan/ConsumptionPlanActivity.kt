/*
 * Shows the consumption details of one plan. The activity reads a Plan from its launch intent,
 * seeds the view model's current plan with it, and asks the view model to load the consumption
 * plan and subscribed options on every start. Loaded data comes back through the four LiveData
 * observers attached in onCreate, while click and editor listeners send user actions back into the
 * activity. Sub-plan and option screens are opened for a result, and onActivityResult either
 * patches the loaded plan or reloads options, depending on the request and result codes.
 */
package com.orange.omnis.universe.care.ui.consumption.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.orange.myorange.ocd.R
import analytics.Universe
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import app.ui.components.menu.ItemClickNoOp
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.PlaceholderAdapter
import app.ui.components.menu.TextMenuFeature
import app.network.countServices
import app.network.orFalse
import app.network.setValueOnMain
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.feature.changemyplan.ui.ChangeMyPlanNavigationController
import e.b.b.u.k.d.link.LinkOpener as AceUiContract
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import app.consumption.options.OptionAdapter
import app.consumption.databinding.ConsumptionPlanActivityBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import care.consumption.plan.ActivatedOptionsObserver
import care.consumption.plan.ConsumptionPlanViewModel
import care.consumption.plan.OpenChangePlanAction
import care.consumption.plan.SubPlanAdapter
import care.consumption.plan.ChangePlanClickListener
import care.consumption.plan.LabelEditorActionListener
import care.consumption.plan.OpenOfferClickListener
import care.consumption.plan.PlanListAdapterObserver
import care.consumption.plan.PlanListUpdateObserver
import care.consumption.plan.PlanLoadedObserver
import care.consumption.plan.ShowLabelClickListener

class ConsumptionPlanActivity : BaseActivity(), SubPlanAdapter.OnPlanClickListener, OptionAdapter.OptionListener {

    companion object {
        /**
         * The slide-in flag is always true here, so screens opened through newIntent show a back
         * arrow and slide out toward the end. The plan goes under "plan", the same key that
         * PLAN_EXTRA reads.
         */
        fun newIntent(context: Context, plan: Plan): Intent {
            val intent = Intent(context, ConsumptionPlanActivity::class.java)
            intent.putExtra("plan", plan)
            intent.putExtra("isActivitySlideInEnd", true)
            return intent
        }
    }

    /**
     * Opens this same activity for the chosen sub-plan, and its result is handled under
     * REQUEST_SUBPLAN.
     */
    override fun onPlanSelected(plan: Plan) {
        startActivityForResultWithTransition(newIntent(this, plan), REQUEST_SUBPLAN)
    }

    /**
     * Read again from the intent on every access. It falls back to a default Plan when the extra
     * is missing, so callers never get null.
     */
    val planFromIntent: Plan
        get() {
            return intent?.extras?.getParcelable(PLAN_EXTRA) ?: Plan()
        }

    /**
     * Lazy, so the view model is first created when onCreate touches it, after the activity is
     * attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ConsumptionPlanViewModel::class.java)
    }

    val careNavigationController: CareNavigationController by instance()

    private val aceUiContract: AceUiContract by instance()

    /**
     * Stays null when no controller is bound, instead of failing injection.
     */
    val changeMyPlanNavigationController: ChangeMyPlanNavigationController? by instanceOrNull()

    val binding: ConsumptionPlanActivityBinding by lazy {
        inflateBinding(
            ConsumptionPlanActivityBinding::class.java, layoutInflater, null, false
        )
    }

    @JvmField val optionsAdapter = OptionAdapter(this, this)

    private val subPlanAdapter = SubPlanAdapter(this)

    /**
     * Assigned in onCreate and null before then.
     */
    @JvmField var planMenuAdapter: MenuAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same flag that finish() checks, so the header icon and the exit animation
        // always match.
        val navDrawableRes = if (isSlideInEnd())
            R.drawable.ic_arrow_back
        else
            R.drawable.ic_close

        binding.apply {
            setContentView(root)
            // The lifecycle owner lets layout expressions bound to the view model's LiveData
            // refresh while the activity is active.
            lifecycleOwner = this@ConsumptionPlanActivity
            viewModel = this@ConsumptionPlanActivity.viewModel
        }
        setupToolbar(toolBarHeaderIcon = navDrawableRes)

        // Response to events
        binding.apply {
            lAddLabel.setOnClickListener(ShowLabelClickListener(this@ConsumptionPlanActivity))
            etLabel.setOnEditorActionListener(
                LabelEditorActionListener(
                    this@ConsumptionPlanActivity,
                    binding
                )
            )
            btnAddOption.setOnClickListener(
                ChangePlanClickListener(this@ConsumptionPlanActivity)
            )
            btnUpgrade.setOnClickListener(
                OpenOfferClickListener(this@ConsumptionPlanActivity)
            )
        }

        binding.apply {
            rvSubplans.adapter = subPlanAdapter
            rvSubplans.setHasFixedSize(true)

            rvOptionsSkeleton.adapter =
                PlaceholderAdapter(1, R.layout.consumption_option_active_item_skeleton)
            rvOptions.adapter = optionsAdapter

            planMenuAdapter = MenuAdapter(this@ConsumptionPlanActivity, this@ConsumptionPlanActivity, Universe.TELCO, ItemClickNoOp)
            rvMyplanMenu.adapter = planMenuAdapter
        }

        // The observers get updates only while this activity is at least started.
        viewModel.consumptionPlan.observe(this, PlanLoadedObserver(this))
        viewModel.planListUpdates.observe(this, PlanListUpdateObserver(this))
        viewModel.activatedOptions.observe(this, ActivatedOptionsObserver(this))
        viewModel.planListAdapterChanges.observe(this, PlanListAdapterObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // Seeds the current plan only when the view model holds none, so a value it already holds
        // is kept. Both loads still run on every start, including a return from a child screen.
        planFromIntent
            .takeIf { viewModel.currentPlan.value == null }
            ?.let { viewModel.currentPlan.setValueOnMain(it) }
        viewModel.loadConsumptionPlan(planFromIntent.id)
        viewModel.loadSubscribedOptions(planFromIntent.id, false)
    }

    override fun onOptionClick(option: Option) {
        // Only activated options react, and any other status is ignored. The outcome comes back
        // under REQUEST_OPTION.
        when (option.status) {
            Option.ActivationStatus.ACTIVATED ->
                careNavigationController.navigateToOptionUnSubscription(this, viewModel.consumptionPlan.value, option, REQUEST_OPTION)
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Reloads the consumption plan whenever a dialog is dismissed.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        val idRef = planFromIntent.id
        viewModel.loadConsumptionPlan(idRef)
    }

    fun hideKeyboard() {
        val editText = binding.etLabel
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        // Also clears the editing flag, so the label field's bound state leaves edit mode.
        viewModel.isLabelEditing.setValueOnMain(false)
    }

    /**
     * The event is always passed on to super, so hiding the keyboard never consumes a touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        if (v != null && v is EditText) {
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
                val x = ev.rawX
                val y = ev.rawY
                val editTextRect = IntArray(2)
                v.getLocationOnScreen(editTextRect)
                // Touch position expressed in the edit text's parent coordinates
                val localX = x + v.left - editTextRect[0]
                val localY = y + v.top - editTextRect[1]
                if (localX < v.left ||
                    localX > v.right ||
                    localY < v.top ||
                    localY > v.bottom
                ) {
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * orFalse turns a missing intent or missing extras into false.
     */
    private fun isSlideInEnd() =
        intent?.extras?.getBoolean("isActivitySlideInEnd", false).orFalse()

    override fun finish() {
        super.finish()
        // The exit animation is chosen after super.finish() and mirrors the entry direction given
        // by the flag.
        if (isSlideInEnd()) {
            overridePendingTransition(R.anim.none, R.anim.slide_out_end)
        } else {
            overridePendingTransition(R.anim.none, R.anim.slide_out_down)
        }
    }

    /**
     * Does nothing when no plan is loaded or countServices() returns 0. Otherwise sub-plans are
     * ordered by type, then by name within each type, and the adapter's list is replaced.
     */
    fun refreshSubplans() {
        viewModel.consumptionPlan.value
            ?.takeIf { it.countServices() > 0 }
            ?.apply {
                val subplans = this.subplans
                    .sortedWith(compareBy<Plan> { plan -> plan.type }
                        .thenBy { plan -> plan.name })
                subPlanAdapter.plans = subplans
            }
    }

    override fun onTextFeatureClick(menuItem: TextMenuFeature) {
        // Takes the first catalog whose name equals the item's summary. It stays null when
        // catalogs are not loaded or none match, and is passed on to open as it is.
        val catalog = viewModel.aceCatalogs.value?.firstOrNull { catalog ->
            catalog.name == menuItem.getSummary(this, menuArguments)
        }
        aceUiContract.open(this, catalog, getString(menuItem.titleRes))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies the returned label into the matching sub-plan in place. When no id matches,
        // nothing changes, but the list is still refreshed.
        if (requestCode == REQUEST_SUBPLAN && resultCode == RESULT_SUBPLAN_UPDATED) {
            // Navigation from subplan
            val updatedSubscriber = data?.getParcelableExtra<ConsumptionPlan>("SUBPLAN_UPDATED_RESULT_EXTRA")
            // Changing a field inside the LiveData value does not notify observers, so
            // refreshSubplans is what pushes the new label to the adapter.
            viewModel.consumptionPlan.value?.subplans
                ?.firstOrNull { subplan -> subplan.id == updatedSubscriber?.id }
                ?.apply {
                    label = updatedSubscriber?.label
                }
            refreshSubplans()
        } else if (requestCode == REQUEST_OPTION &&
            listOf(
                UNSUBSCRIBE_OPTION,
                UPGRADE_OPTION
            ).contains(resultCode)
        ) {
            // Refresh options
            viewModel.loadSubscribedOptions(planFromIntent.id, true)
        } else if(requestCode == REQUEST_CHANGE_PLAN && resultCode == RESULT_CHANGE_PLAN) {
            // The change-plan access view gets this click listener only after a change-plan
            // result.
            binding.changeMyPlanAccess.setOnClickListener(OpenChangePlanAction(this))
        }
    }
}

/**
 * Child screens must return these exact result codes with the matching request codes, or
 * onActivityResult ignores the result.
 */
private const val REQUEST_SUBPLAN = 1515
private const val RESULT_SUBPLAN_UPDATED = 1789
private const val REQUEST_OPTION = 2000
private const val UNSUBSCRIBE_OPTION = 2001
private const val UPGRADE_OPTION = 2003
private const val REQUEST_CHANGE_PLAN = 2036
private const val RESULT_CHANGE_PLAN = 2037
private const val PLAN_EXTRA = "plan"
