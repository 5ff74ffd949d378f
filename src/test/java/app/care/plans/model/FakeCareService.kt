package app.care.plans.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiError
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.domain.OptionDuration
import java.util.EnumSet

/** Test double of the plans service: records the calls and answers with the given results. */
class FakeCareService : CareService {
    val calls = mutableListOf<String>()
    var unitAnswer: Result<Unit> = Result.success(Unit)
    var emergencyAnswer: Result<List<EmergencyService>> = Result.success(emptyList())

    override val state: LiveData<ApiError> = MutableLiveData()
    override fun getPlans(): List<Plan>? = emptyList()
    override fun observePlans(): LiveData<List<Plan>> = MutableLiveData(emptyList())
    override fun reset() {}
    override fun updateNotificationChannels(msisdn: String, planId: String, channels: EnumSet<ConsumptionPlanGroup>, onResult: (Result<Unit>) -> Unit) = onResult(unitAnswer)
    override fun unsubscribeOption(msisdn: String, option: Option, onResult: (Result<Unit>) -> Unit) {
        calls += "unsubscribeOption $msisdn ${option.id}"; onResult(unitAnswer)
    }
    override fun changeOption(msisdn: String, option: Option, optionDuration: OptionDuration?, force: Boolean, onResult: (Result<Unit>) -> Unit) {
        calls += "changeOption $msisdn ${option.id}"; onResult(unitAnswer)
    }
    override fun fetchPlans(onResult: (Result<List<Plan>>) -> Unit) = onResult(Result.success(emptyList()))
    override fun loadOptionList(msisdn: String, category: OfferCategory?, onResult: (Result<List<Option>>) -> Unit) = onResult(Result.success(emptyList()))
    override fun loadEmergencyServiceList(msisdn: String, type: BalanceKind, onResult: (Result<List<EmergencyService>>) -> Unit) {
        calls += "loadEmergencyServiceList $msisdn $type"; onResult(emergencyAnswer)
    }
    override fun updateEmergencyService(msisdn: String, service: EmergencyService, onResult: (Result<Unit>) -> Unit) = onResult(unitAnswer)
    override fun loadConsumptionPlan(msisdn: String, onSuccess: (ConsumptionPlan) -> Unit, onResult: (Result<ConsumptionPlan>) -> Unit) =
        onResult(Result.success(ConsumptionPlan(id = msisdn)))
    override fun loadServiceInfo(userId: String, serviceProviderLocale: String?, onResult: (Result<String>) -> Unit) = onResult(Result.success(""))
    override fun updatePlanLabel(planId: String, label: String?, onResult: (Result<Unit>) -> Unit) = onResult(Result.success(Unit))
}
