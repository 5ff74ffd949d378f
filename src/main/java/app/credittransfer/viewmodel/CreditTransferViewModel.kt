package app.credittransfer.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.care.plans.model.CareService
import app.credittransfer.base.CreditTransferBaseActivity
import app.loading.LoadingStateSource
import app.transfer.model.Beneficiary
import com.orange.omnis.credittransfer.ui.CreditTransferResultActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import topup.domain.TopupRepository
import topup.domain.TopupService

/**
 * Holds no state of its own: the screen it serves (screen, set by CreditTransferBaseActivity.viewModel)
 * carries the flow's plan, beneficiary and amount. Screens get an instance from the DI container.
 */
class CreditTransferViewModel(
    private val careService: CareService,
    private val topupRepository: TopupRepository,
    private val topupService: TopupService,
    private val session: LoadingStateSource
) : ViewModel() {

    var screen: CreditTransferBaseActivity? = null

    class BrandModuleConfig(val availableMicroAppUriScheme: String = "")
    class Config(val brandModuleConfig: BrandModuleConfig = BrandModuleConfig())

    /** No micro app is configured, so the result screen's micro-app banner stays hidden. */
    val config = Config()

    /** Loads the consumption plan of the first line, then the screen checks it; a failure ends the flow. */
    fun fetchBalance() {
        careService.fetchPlans { plans ->
            val plan = plans.getOrNull()?.firstOrNull()
            if (plan == null) session.setLoading(true)
            else careService.loadConsumptionPlan(plan.id, {}) { result ->
                val consumptionPlan = result.getOrNull()
                if (consumptionPlan == null) session.setLoading(true)
                else screen?.let { it.consumptionPlan = consumptionPlan; it.setupContent() }
            }
        }
    }

    /** The beneficiary given with the flow (from an instant message): the amount screen follows. */
    fun setSelectedBeneficiaryAndLoadForm(msisdn: String) {
        screen?.selectedBeneficiary = Beneficiary(null, msisdn, null)
    }

    /** Sends the screen's amount to its beneficiary, then opens the result screen (done or failed). */
    fun transfer(secretCode: String?) {
        val screen = screen ?: return
        topupRepository.submitCreditTransfer(
            topupService.preferredLanguage,
            screen.consumptionPlan?.msisdn ?: "",
            screen.selectedBeneficiary?.phoneNumber?.replace(" ", "") ?: "",
            screen.transferableAmount?.value?.replace(" ", "") ?: "",
            secretCode
        ) { result ->
            screen.changeActivity(
                Intent(screen, CreditTransferResultActivity::class.java)
                    .putExtra("credit_transfer_operation_success_status", result.isSuccess)
            )
        }
    }

    /** Back on the result screen of a flow started from an instant message returns there. */
    fun onBackPressed() {
        screen?.closeActivity()
    }
}

/** The flow's error flag, shared by its screens: true closes them (CreditTransferBaseActivity.ResultListener). */
class CreditTransferSession : LoadingStateSource {
    private val state = MutableLiveData(false)
    override fun setLoading(loading: Boolean) {
        state.value = loading
    }

    override fun loadingState(): LiveData<Boolean> = state
}

/** The credit-transfer flow's view model (one per screen) and its session (one per app); imported by TopupModule. */
val creditTransferModule = Kodein.Module("creditTransferModule") {
    bind<CreditTransferViewModel>() with provider { CreditTransferViewModel(instance(), instance(), instance(), instance()) }
    bind<LoadingStateSource>() with singleton { CreditTransferSession() }
}
