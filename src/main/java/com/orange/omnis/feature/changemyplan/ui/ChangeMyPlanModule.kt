package com.orange.omnis.feature.changemyplan.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.plan.change.ChangeMyPlanViewModel
import app.plan.service.EdenPlanService
import app.plan.service.PlanApi
import app.plan.service.PlanService
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import eden.api.EdenClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The change of plan's bindings (imported by the care module): its service on the self-care API,
 * the navigation that the plan screen's access uses, and the one view model that the change-of-plan
 * activity and its fragments share (the factory looks it up under its class name).
 */
val changeMyPlanModule = Kodein.Module("changeMyPlanModule") {
    bind<PlanService>() with singleton {
        EdenPlanService(instance<EdenClient>(tag = "EdenHttpClient").createApi(PlanApi::class.java), instance())
    }
    bind<ChangeMyPlanNavigationController>() with singleton { ChangeMyPlanLauncher }
    bind<ChangeMyPlanViewModel>(tag = ChangeMyPlanViewModel::class.java.name) with singleton {
        ChangeMyPlanViewModel().apply {
            loadState = MutableLiveData(ChangeMyPlanViewModel.LoadState.NOT_STARTED)
            purchaseState = MutableLiveData(ChangeMyPlanViewModel.LoadState.NOT_STARTED)
            omnisError = MutableLiveData()
            omnisErrorLive = omnisError
            errorCode = MutableLiveData()
            errorCodeLive = errorCode
            plans = MutableLiveData()
            plansLive = plans
            selectedPlan = MutableLiveData()
            selectedPlanLive = selectedPlan
            networkOn = MutableLiveData(true)
            networkOnLive = networkOn
            planRepository = instance()
            analytics = instance()
        }
    }
}

/** Opens the change of plan for a plan, for a result (2037 once the plan has changed). */
object ChangeMyPlanLauncher : ChangeMyPlanNavigationController {
    override fun showChangeMyPlan(activity: Activity, consumptionPlan: ConsumptionPlan?, requestCode: Int) =
        activity.startActivityForResult(
            Intent(activity, ChangeMyPlanMainActivity::class.java).putExtra("consumptionPlan", consumptionPlan), requestCode
        )
}
