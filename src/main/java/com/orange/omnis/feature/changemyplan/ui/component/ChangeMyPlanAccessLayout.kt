/*
 * A FrameLayout that inflates the change-my-plan button component and holds a plan id and plan
 * name, read from XML attributes at construction or set later through the setters. Calling
 * setOnClickListener puts the button back into a usable state and hides the in-activation label.
 * It then shows the button only when a callback is given. Collaborators are pulled lazily and
 * nullably from the Kodein container of the view's context, so a missing binding gives null
 * instead of an exception.
 */
package com.orange.omnis.feature.changemyplan.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.orange.myorange.ocd.R
import app.config.DashboardSettings as OmnisConfiguration
import app.plan.service.PlanService as ChangeMyPlanService
import com.orange.omnis.feature.changemyplan.ui.ChangeMyPlanNavigationController
import app.ui.base.DisplayableErrorRegistry as DisplayableErrorsManager
import com.orange.omnis.ui.component.LoadingButton
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instanceOrNull

class ChangeMyPlanAccessLayout(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs), KodeinAware {

    /**
     * Each delegate resolves on first access through the kodein property below; with
     * instanceOrNull, an unbound type yields null.
     */
    private val changeMyPlanNavigationController: ChangeMyPlanNavigationController? by instanceOrNull()
    private val changeMyPlanService: ChangeMyPlanService? by instanceOrNull()
    private val displayableErrorsManager: DisplayableErrorsManager? by instanceOrNull()
    private val omnisConfiguration: OmnisConfiguration? by instanceOrNull()

    override val kodein: Kodein by kodein()

    private var inflatedView: View
    /**
     * Both lateinit fields are set in init only when attrs is non-null; without attrs, call both
     * setters before setOnClickListener, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consumptionPlanId: String
    private lateinit var consumptionPlanName: String

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a non-null root and attachToRoot defaulting to true, the layout is attached to this
        // view and the returned value is this layout itself, not the inner component.
        val component = inflater.inflate(R.layout.changemyplan_access_component, this)
        inflatedView = component

        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ChangeMyPlanAccessLayout, 0, 0)
            // Indices 0 and 1 follow the attribute order in the ChangeMyPlanAccessLayout
            // styleable; an absent attribute gives null, stored as "" so the emptiness check later
            // treats it as unset.
            consumptionPlanId = array.getString(0) ?: ""
            consumptionPlanName = array.getString(1) ?: ""
            array.recycle()
        }
    }

    // MARK: - PUBLIC
    // - - - - -

    fun setConsumptionPlanId(planId: String?) {
        // A null id becomes "" rather than null, matching how a missing XML attribute is stored.
        consumptionPlanId = planId ?: ""
    }

    fun setConsumptionPlanName(planName: String?) {
        consumptionPlanName = planName ?: ""
    }

    fun setOnClickListener(onButtonClick: (() -> Unit)?) {
        if (consumptionPlanId.isNotEmpty() && consumptionPlanName.isNotEmpty()) {
            // Only resolves the configuration; its value is not used
            omnisConfiguration
        }
        // Clears any loading, disabled or hidden state left on the button before the click
        // callback is attached.
        findViewById<LoadingButton>(R.id.bt_change_my_plan).loading = false
        findViewById<LoadingButton>(R.id.bt_change_my_plan).isEnabled = true
        findViewById<LoadingButton>(R.id.bt_change_my_plan).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_in_activation_plan).visibility = View.GONE
        findViewById<LoadingButton>(R.id.bt_change_my_plan)?.apply {
            visibility = if (onButtonClick != null) View.VISIBLE else View.GONE
            // Inside apply the receiver is the LoadingButton, so this calls
            // View.setOnClickListener on the button, not this layout's overload.
            setOnClickListener { onButtonClick?.invoke() }
        }
    }
}
