/*
 * Launches the consumption screens (emergency services, options, option detail, subscription,
 * unsubscription, plan and balances) from an activity or fragment. Each launch packs the plan and
 * the current selection into intent extras, and most of them ask for a result. Most launches from
 * an activity then apply a slide-in-from-end transition, which has to follow the start call
 * directly. The options entry point first reads the plan's feature configuration to choose between
 * the options screen, the browser launcher and a link opener fed from the options source. Request
 * codes 2000, 3000 and 4000 tie each launch to the caller's result handling.
 */
package app.ui.consumption.observers

import android.content.Intent
import androidx.fragment.app.Fragment
import app.config.CareConfiguration
import app.config.DefaultFeatureConfiguration
import app.config.DefaultOptionsType
import app.config.EmptyFeatureConfiguration
import app.ui.base.BaseActivity
import e.b.b.t.browser.BrowserLauncher
import app.care.plans.model.OfferCategory
import app.care.consumption.deeplink.ConsumptionPlanView
import ace.model.AceViewModel
import e.b.b.u.k.d.link.LinkOpener
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionActivity
import com.orange.omnis.universe.care.ui.consumption.option.ConsumptionOptionsActivity
import com.orange.omnis.universe.care.ui.consumption.option.detail.ConsumptionOptionDetailActivity
import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionActivity
import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity
import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity

/**
 * Only the EmptyFeatureConfiguration branch of showOptions uses optionsSource and feedbackHandler,
 * so either may be null without affecting the other routes.
 */
class ConsumptionNavigator(
    val careConfiguration: CareConfiguration,
    val navigationController: BrowserLauncher,
    val optionsSource: AceViewModel?,
    val feedbackHandler: LinkOpener?
) : ConsumptionPlanView {

    /**
     * Opens the emergency services list without asking for a result and keeps the default
     * transition; showSos routes here as well.
     */
    override fun showPlan(
        sourceActivity: BaseActivity,
        plan: ConsumptionPlan?
    ) {
        val intent = Intent(sourceActivity, ConsumptionEmergencyServicesActivity::class.java)
        intent.putExtra("consumptionPlan", plan)
        sourceActivity.startActivity(intent)
    }

    override fun showPlanWithEmergency(
        sourceActivity: BaseActivity,
        plan: ConsumptionPlan?,
        emergencyService: EmergencyService
    ) {
        // The caller is notified through request code 4000 when the subscription screen closes; it
        // receives the plan and the chosen service with it.
        val requestCode = 4000
        val intent = Intent(sourceActivity, ConsumptionEmergencyServiceSubscriptionActivity::class.java)
        intent.putExtra("consumptionPlan", plan)
        intent.putExtra("emergencyService", emergencyService)
        sourceActivity.startActivityForResult(intent, requestCode)
        // The override applies the slide-in animation to this launch only because it comes
        // directly after the start call.
        sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
    }


    fun showOptionDetail(
        sourceActivity: BaseActivity,
        plan: ConsumptionPlan?,
        option: Option?,
        optionsFilter: OfferCategory?) {
        // Code 2000 is shared with the options list and option subscription launches, so a result
        // handler cannot tell these screens apart by request code alone.
        val requestCode = 2000
        val intent = Intent(sourceActivity, ConsumptionOptionDetailActivity::class.java)
        intent.putExtra("consumptionPlan", plan)
        intent.putExtra("option", option)
        intent.putExtra("optionsFilter", optionsFilter)
        sourceActivity.startActivityForResult(intent, requestCode)
        sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
    }

    fun showOptionSubscription(
        sourceActivity: BaseActivity,
        plan: ConsumptionPlan?,
        option: Option?,
        displayIncompatibility: Boolean,
        plandId: String?) {
        val intent = Intent(sourceActivity, ConsumptionOptionSubscriptionActivity::class.java)
        intent.putExtra("consumptionPlan", plan)
        intent.putExtra("option", option)
        // The displayIncompatibility flag travels under the "fromNow" key, so the subscription
        // screen must read that key to get it.
        intent.putExtra("fromNow", displayIncompatibility)
        intent.putExtra("planId", plandId)
        sourceActivity.startActivityForResult(intent, 2000)
        sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
    }

    fun showOptions(sourceActivity: BaseActivity, plan: ConsumptionPlan?, optionsList: List<Option>?) {
        // A null plan passes a null type to the configuration lookup.
        val featureConfig = careConfiguration.getConfiguration(plan?.type)
        // Only the options configuration's type decides the route, and a type matching none of
        // these branches launches nothing.
        when (featureConfig.optionsConfiguration.type) {
            is DefaultOptionsType -> {
                val intent = ConsumptionOptionsActivity.createIntent(sourceActivity, plan, options = optionsList)
                sourceActivity.startActivityForResult(intent, 2000)
                sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
            }
            is DefaultFeatureConfiguration -> {
                navigationController.openUrl(sourceActivity, "")
            }
            is EmptyFeatureConfiguration -> {
                // Takes the first item in the options source's current value whose name is null;
                // with no source, no value or no match the result is null.
                val catalogFaq = optionsSource?.items?.value
                    ?.firstOrNull { faq -> faq.name == null }
                // A null feedbackHandler skips the open call entirely, while a null entry is still
                // handed to it.
                feedbackHandler?.open(sourceActivity, catalogFaq, "")
            }
        }
    }

    fun showFilteredOptions(
        sourceActivity: BaseActivity,
        plan: ConsumptionPlan?,
        optionsFilter: OfferCategory,
        optionsList: List<Option>?) {
        // Works like the default options branch with the filter added, but skips the configuration
        // lookup.
        val intent = ConsumptionOptionsActivity.createIntent(sourceActivity, plan, optionsFilter, options = optionsList)
        sourceActivity.startActivityForResult(intent, 2000)
        sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
    }

    /**
     * This overload takes the user Plan rather than a ConsumptionPlan; the flag is handed to the
     * new screen and also picks the transition here.
     */
    fun showPlan(sourceActivity: BaseActivity, plan: Plan?, isActivitySlideInEnd: Boolean) {
        val intent = Intent(sourceActivity, ConsumptionPlanActivity::class.java)
        intent.putExtra("plan", plan)
        intent.putExtra("isActivitySlideInEnd", isActivitySlideInEnd)
        sourceActivity.startActivity(intent)

        // When the flag is false, the system's default transition applies.
        if (isActivitySlideInEnd) {
            sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
        }
    }

    /** The options of the plan as its configuration gives them (same as [showOptions] without a list). */
    fun showPlanListDefaults(sourceActivity: BaseActivity, plan: ConsumptionPlan?) = showOptions(sourceActivity, plan, null)

    /** Balances detail of the plan; its result (3001, "consumptionPlan") comes back to the fragment. */
    fun gotoBalances(fragment: Fragment, plan: ConsumptionPlan?) {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        val intent = Intent(fragment.requireContext(), ConsumptionBalancesDetailActivity::class.java)
        intent.putExtra("plan", plan)
        // The fragment starts the launch itself rather than its activity, and no transition
        // override is applied, unlike showConsumptionBalancesDetail.
        fragment.startActivityForResult(intent, 3000)
    }

    fun showConsumptionBalancesDetail(sourceActivity: BaseActivity, plan: ConsumptionPlan?) {
        val intent = Intent(sourceActivity, ConsumptionBalancesDetailActivity::class.java)
        intent.putExtra("plan", plan)
        // Opens the same screen with the same code 3000 as gotoBalances, but the result returns to
        // the activity.
        sourceActivity.startActivityForResult(intent, 3000)
        sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
    }

    /** Emergency services (credit and data) of the plan. */
    fun showSos(sourceActivity: BaseActivity, plan: ConsumptionPlan?) = showPlan(sourceActivity, plan)

    /** Unsubscription of an active option; its result (2003 done, 2004 error) comes back to the caller. */
    fun navigateToOptionUnSubscription(sourceActivity: BaseActivity, plan: ConsumptionPlan?, option: Option?, requestCode: Int) {
        // The caller supplies the request code so it can match the result with its own handling.
        val intent = Intent(sourceActivity, ConsumptionOptionUnsubscriptionActivity::class.java)
        intent.putExtra("consumptionPlan", plan)
        intent.putExtra("option", option)
        sourceActivity.startActivityForResult(intent, requestCode)
        sourceActivity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
    }
}
