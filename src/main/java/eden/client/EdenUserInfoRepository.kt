package eden.client

import app.network.NetworkResultHandler
import com.orange.omnis.eden.entities.InvoiceDetailDto
import com.orange.omnis.eden.entities.InvoicesDto
import com.orange.omnis.eden.entities.UserInfoDto
import eden.api.EdenApi
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Wrapper of [EdenApi] that handle all the mapping and threading of call to [EdenApi].
 *
 * @property edenApi the API the calls are made with.
 */
class EdenUserInfoRepository(private val edenApi: EdenApi) : NetworkResultHandler() {

	override fun extractErrorMessage(body: ResponseBody?): String? {
		// string() consumes the body, so it is read once here and reused on every return path.
		return body?.string().also { errorBody ->
			try {
				errorBody?.let {
					val json = JSONObject(it)
					// A JSON object with displayMessage yields that text; other JSON returns the
					// raw body.
					if (json.has("displayMessage")) {
						return json.getString("displayMessage")
					}
					return errorBody
				}
				return errorBody
			} catch (e: JSONException) {
				// A non-JSON body, such as plain text, is returned unchanged.
				return errorBody
			}
		}
	}

	/**
	 * Always requests the account and balance parts together.
	 */
	fun fetchUserInfo(userId: String?, language: String): UserInfoDto? =
		edenApi.getUserInfo(language, listOf("account", "balance"), userId)
				.executeAndMap(UserInfoSyncMapper)

	fun fetchUserInfoAsync(userId: String?, language: String, onComplete: (Result<UserInfoDto?>) -> Unit) {
		edenApi.fetchUserInfo(language, listOf("account", "balance"), userId).enqueueCall(onComplete, UserInfoAsyncMapper)
	}


	fun applyOption(userId: String?, language: String, optionId: String, operation: String, months: Int, discount: String?, costValue: String?, onComplete: (Result<Unit?>) -> Unit) {
		// The fifth argument is always null here.
		edenApi.manageContractOptions(language, userId, optionId, operation, null, months, discount, costValue)
				.enqueueCall(onComplete, UnitResultMapper)
	}

	/**
	 * The invoices of the line (msisdn null: the user's main line) from the cacheable endpoint, or
	 * null on any error.
	 */
	fun getInvoices(language: String, msisdn: String?): InvoicesDto? =
		executeAndMap(edenApi.getInvoices(language, msisdn), InvoicesIdentity)

	/**
	 * The invoices of the line from the network (uncached endpoint).
	 */
	fun getInvoicesAsync(language: String, msisdn: String?, onComplete: (Result<InvoicesDto>) -> Unit) {
		enqueueCall(edenApi.getInvoicesUncached(language, msisdn), onComplete, InvoicesDtoIdentity)
	}

	fun getInvoiceDetail(language: String, invoiceId: String, msisdn: String?, onComplete: (Result<InvoiceDetailDto>) -> Unit) {
		enqueueCall(edenApi.getInvoiceDetail(invoiceId, language, msisdn), onComplete, InvoiceDetailIdentity)
	}
}
