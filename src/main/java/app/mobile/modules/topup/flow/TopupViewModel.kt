package app.mobile.modules.topup.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.setValueOnMain
import app.core.ApiError
import app.payment.flow.PaymentDoneHandler
import topup.domain.TopupService
import com.orange.omnis.domain.user.Plan
import androidx.lifecycle.MutableLiveData
import java.util.Locale

class TopupViewModel(private val topupService: TopupService) : ViewModel() {

    enum class TopupStatus {
        NOT_STARTED, ON_GOING, DONE, USER_PLAN_LOADING, USER_PLAN_LOADED, FAILED
    }

    @JvmField val userPlanMutable: MutableLiveData<Plan> = MutableLiveData()

    @JvmField val statusMutable: MutableLiveData<TopupStatus> = MutableLiveData()
    @JvmField val status: LiveData<TopupStatus> = statusMutable
    val mutableStatus: MutableLiveData<TopupStatus> get() = statusMutable

    @JvmField val resultMutable: MutableLiveData<ApiError> = MutableLiveData()
    @JvmField val result: LiveData<ApiError> = resultMutable

    /** The plan's own number can be topped up when the plan is prepaid (or hybrid). */
    val canRechargeOtherAccount: Lazy<Boolean> = lazy { topupService.isPrepaid() }

    /** Gives the user's preferred language in lower case. */
    inner class LanguageProvider {
        fun getLanguage(): String = topupService.preferredLanguage.lowercase(Locale.ROOT)
    }

    val languageProvider = LanguageProvider()

    init {
        // The initial state is set directly before loading starts. Later changes go through
        // setValueOnMain.
        statusMutable.setValue(TopupStatus.NOT_STARTED)
        statusMutable.setValueOnMain(TopupStatus.USER_PLAN_LOADING)
        // The plan is requested once, when the view model is created, and the status then moves to
        // USER_PLAN_LOADED.
        topupService.loadPlan { plan ->
            userPlanMutable.setValue(plan.getOrNull())
            statusMutable.setValueOnMain(TopupStatus.USER_PLAN_LOADED)
        }
    }

    /** Sends the scratch-card top-up; the status moves to DONE, or to FAILED with the error in result. */
    fun startTopup(msisdn: String, beneficiaryMsisdn: String, scratchCardNumber: String) {
        statusMutable.setValueOnMain(TopupStatus.ON_GOING)
        topupService.submitScratchCardTopup(msisdn, beneficiaryMsisdn, scratchCardNumber, PaymentDoneHandler(this) as (Result<Unit>) -> Unit)
    }
}
