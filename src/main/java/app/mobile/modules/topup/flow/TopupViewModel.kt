package app.mobile.modules.topup.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.mobile.modules.common.setValueOnMain
import app.core.ApiError
import app.mobile.modules.topup.domain.TopupViewModelDomain
import com.orange.omnis.domain.user.Plan
import androidx.lifecycle.MutableLiveData

class TopupViewModel(private val topupService: TopupViewModelDomain) : ViewModel() {

    enum class TopupStatus {
        NOT_STARTED, ON_GOING, DONE, USER_PLAN_LOADING, USER_PLAN_LOADED, FAILED
    }

    val userPlanMutable: t<Plan> = t()

    private val statusMutable: t<TopupStatus> = t()
    val status: LiveData<TopupStatus> = statusMutable

    private val resultMutable: t<ApiError> = t()
    val result: LiveData<ApiError> = resultMutable


    init {
        // The initial state is set directly before loading starts. Later changes go through
        // setValueOnMain.
        statusMutable.m(TopupStatus.NOT_STARTED)
        statusMutable.setValueOnMain(TopupStatus.USER_PLAN_LOADING)
        // The plan is requested once, when the view model is created, and the status then moves to
        // USER_PLAN_LOADED.
        topupService.loadPlan { plan, error ->
            userPlanMutable.m(plan)
            statusMutable.setValueOnMain(TopupStatus.USER_PLAN_LOADED)
        }
    }
}
