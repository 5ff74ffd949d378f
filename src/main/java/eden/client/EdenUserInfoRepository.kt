/*
 * Wraps EdenApi calls for user info, contract options, emergency bundles and credits, and
 * invoices. Each method builds one API call from the language, the line identifier and its own
 * arguments, then passes it with a mapper object either to the inherited executeAndMap, which
 * returns the DTO or null, or to enqueueCall along with onComplete. Every mapper passed here
 * returns its input unchanged. A null userId or msisdn is forwarded to the API as it is.
 * extractErrorMessage overrides the base handler's way of reading text from an error body.
 */
package eden.client

import app.network.NetworkResultHandler
import com.orange.omnis.eden.entities.EmergencyBundlesDto
import com.orange.omnis.eden.entities.EmergencyCreditsDto
import com.orange.omnis.eden.entities.InvoiceDetailDto
import com.orange.omnis.eden.entities.InvoicesDto
import com.orange.omnis.eden.entities.OptionsDto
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

	/**
	 * Reads the error body as text once, then picks what to return. For {"displayMessage":"Card
	 * expired"} it returns Card expired. For JSON without that key, or for text that is not a JSON
	 * object (which throws JSONException), it returns the raw text. Each branch returns directly
	 * from extractErrorMessage.
	 */
	override fun extractErrorMessage(body: ResponseBody?): String? {
		return body?.string().also { errorBody ->
			try {
				// A null errorBody skips this block and reaches the return below with null.
				errorBody?.let {
					val json = JSONObject(it)
					if (json.has("displayMessage")) {
						return json.getString("displayMessage")
					}
					return errorBody
				}
				return errorBody
			} catch (e: JSONException) {
				return errorBody
			}
		}
	}

	/**
	 * Blocking read of the account and balance sections through the cached getUserInfo endpoint,
	 * unlike the async variants.
	 */
	fun fetchUserInfo(userId: String?, language: String): UserInfoDto? =
		executeAndMap(edenApi.getUserInfo(language, listOf("account", "balance"), userId),
				UserInfoSyncMapper)

	fun fetchUserInfoAsync(userId: String?, language: String, onComplete: (Result<UserInfoDto>) -> Unit) {
		enqueueCall(edenApi.getUserInfoUncached(language, listOf("account", "balance"), userId), onComplete, UserInfoAsyncMapper)
	}


	/**
	 * The fifth argument of manageContractOptions is always null here; the other arguments are
	 * forwarded unchanged.
	 */
	fun applyOption(userId: String?, language: String, optionId: String, operation: String, activationMode: Int, filter: String?, type: String?, onComplete: (Result<Unit>) -> Unit) {
		enqueueCall(edenApi.manageContractOptions(language, userId, optionId, operation, null, activationMode, filter, type),
				onComplete, UnitResultMapper)
	}

	/**
	 * Same request as [fetchUserInfoAsync], for the given msisdn (null: the signed-in line). The
	 * uncached calls reach the server and fill the cache that the @Cacheable calls read.
	 */
	fun requestUserInfo(msisdn: String?, language: String, onComplete: (Result<UserInfoDto>) -> Unit) =
		enqueueCall(edenApi.getUserInfoUncached(language, listOf("account", "balance"), msisdn), onComplete, UserInfoAsyncMapper)

	fun changeBundle(language: String, msisdn: String?, dataId: String, type: String, onComplete: (Result<Unit>) -> Unit) =
		enqueueCall(edenApi.requestEmergencyBundle(language, msisdn, dataId, type), onComplete, UnitResult)

	fun changeCredit(language: String, msisdn: String?, creditId: String, onComplete: (Result<Unit>) -> Unit) =
		enqueueCall(edenApi.requestEmergencyCredit(language, msisdn, creditId), onComplete, UnitResultAlt)

	fun fetchEmergencyBundles(language: String, msisdn: String?, onComplete: (Result<EmergencyBundlesDto>) -> Unit) =
		enqueueCall(edenApi.getEmergencyBundles(language, msisdn), onComplete, EmergencyBundlesIdentity)

	fun fetchEmergencyCredits(language: String, msisdn: String?, onComplete: (Result<EmergencyCreditsDto>) -> Unit) =
		enqueueCall(edenApi.getEmergencyCredits(language, msisdn), onComplete, EmergencyCreditsIdentity)

	fun fetchOptions(language: String, msisdn: String?, filter: String, onComplete: (Result<OptionsDto>) -> Unit) =
		enqueueCall(edenApi.getOptions(language, msisdn, filter), onComplete, OptionsIdentity)

	/**
	 * Blocking invoice read through getInvoices, while getInvoicesAsync goes through
	 * getInvoicesUncached.
	 */
	fun getInvoices(language: String, msisdn: String?): InvoicesDto? =
		executeAndMap(edenApi.getInvoices(language, msisdn), InvoicesDtoIdentity)

	fun getInvoicesAsync(language: String, msisdn: String?, onComplete: (Result<InvoicesDto>) -> Unit) =
		enqueueCall(edenApi.getInvoicesUncached(language, msisdn), onComplete, InvoicesIdentity)

	/**
	 * invoiceId comes first in the API call, ahead of language, unlike in this method's parameter
	 * order.
	 */
	fun getInvoiceDetail(language: String, invoiceId: String, msisdn: String?, onComplete: (Result<InvoiceDetailDto>) -> Unit) =
		enqueueCall(edenApi.getInvoiceDetail(invoiceId, language, msisdn), onComplete, InvoiceDetailIdentity)
}
