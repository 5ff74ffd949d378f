package app.plan.service

import app.network.NetworkResultHandler
import app.user.UserSession
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * PlanService on the self-care API (PlanApi, built on the Eden client): every call sends the
 * preferred language upper-cased and the line's msisdn; errors come back as ApiError, with the
 * server's displayMessage as their label.
 */
class EdenPlanService(
    private val planApi: PlanApi,
    private val userService: UserSession
) : NetworkResultHandler(), PlanService {

    override fun loadPlans(customerPhoneNumber: String, callback: (Result<List<PlanOffer>>) -> Unit) =
        enqueueCall(planApi.getPlans(currentLanguage(), customerPhoneNumber), callback) { dto ->
            dto.plans.orEmpty().map {
                PlanOffer(it.id, it.name, it.description, it.shortDescription, it.terms, it.value, it.valueDesc, it.icon, it.compliantType)
            }
        }

    override fun requestPlanChange(
        customerPhoneNumber: String,
        currentPlanCode: String,
        newPlanCode: String,
        loyaltyTransactionId: String,
        callback: (Result<Unit>) -> Unit
    ) = enqueueCall(
        planApi.changePlan(currentLanguage(), customerPhoneNumber, currentPlanCode, newPlanCode,
            loyaltyTransactionId.ifEmpty { null }),
        callback
    ) { }

    override fun extractErrorMessage(errorBody: ResponseBody?): String? {
        val body = errorBody?.string()
        return try {
            body?.let { JSONObject(it).optString("displayMessage").ifEmpty { body } }
        } catch (e: JSONException) {
            body
        }
    }

    private fun currentLanguage(): String =
        (userService.preferredLocaleLiveData.value ?: Locale.getDefault()).language.uppercase()
}
