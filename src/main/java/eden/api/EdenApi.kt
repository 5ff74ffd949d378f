/*
 * Declares the Retrofit endpoints of the Eden ExposeV1 service, each returning an unexecuted Call
 * that the caller must execute or enqueue. Every method sends the language and an optional msisdn
 * as query parameters, and Retrofit leaves out any query parameter whose value is null. The
 * invoices and user-info reads carry the Cacheable marker, and each has an uncached twin that
 * requests the same URL without it.
 */
package eden.api

import app.http.Cacheable
import com.orange.omnis.eden.entities.EmergencyBundlesDto
import com.orange.omnis.eden.entities.EmergencyCreditsDto
import com.orange.omnis.eden.entities.InvoiceDetailDto
import com.orange.omnis.eden.entities.InvoicesDto
import com.orange.omnis.eden.entities.OptionsDto
import com.orange.omnis.eden.entities.UserInfoDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Eden API endpoint definitions.
 */
interface EdenApi {
    /**
     * The constants are shared query keys, so every endpoint sends identical parameter names.
     */
    companion object {
        const val MSISDN_KEY = "msisdn"
        const val LANGUAGE_KEY = "language"

        /**
         * For a list value, Retrofit repeats the key once per element: ["a","b"] becomes
         * subsection=a&subsection=b.
         */
        const val SUBSECTION_KEY = "subsection"
    }

    /**
     * getInvoicesUncached requests this same URL without the marker, so the two methods differ
     * only in that annotation.
     */
    @Cacheable
    @GET("/eden/ExposeV1/invoices")
    fun getInvoices(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
    ): Call<InvoicesDto>

    /**
     * All inputs travel in the query string with no request body, and Call<Unit> reports only
     * whether the request succeeded.
     */
    @POST("/eden/ExposeV1/requestEmergencyBundle")
    fun requestEmergencyBundle(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
        @Query("dataId") dataId: String,
        @Query("type") type: String
    ): Call<Unit>

    /**
     * Retrofit URL-encodes invoiceId by default before putting it into the path.
     */
    @GET("/eden/ExposeV1/invoices/{invoiceId}")
    fun getInvoiceDetail(
        @Path("invoiceId") invoiceId: String,
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
    ): Call<InvoiceDetailDto>

    @Cacheable
    @GET("/eden/ExposeV1/get")
    fun getUserInfo(
        @Query(LANGUAGE_KEY) language: String,
        @Query(SUBSECTION_KEY) subsection: List<String>?,
        @Query(MSISDN_KEY) msisdn: String?
    ): Call<UserInfoDto>

    @POST("/eden/ExposeV1/requestEmergencyCredit")
    fun requestEmergencyCredit(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
        @Query("creditId") creditId: String,
    ): Call<Unit>

    @GET("/eden/ExposeV1/emergencyCredit")
    fun getEmergencyCredits(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
    ): Call<EmergencyCreditsDto>

    @GET("/eden/ExposeV1/emergencyBundles")
    fun getEmergencyBundles(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
    ): Call<EmergencyBundlesDto>

    /**
     * activationMode is a non-null Int, so it is always sent, while the nullable String parameters
     * are omitted when null.
     */
    @POST("/eden/ExposeV1/manageContractOptions")
    fun manageContractOptions(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
        @Query("id") id: String?,
        @Query("operation") operation: String?,
        @Query("subscriberCode") subscriberCode: String?,
        @Query("activationMode") activationMode: Int,
        @Query("filter") filter: String?,
        @Query("type") type: String?,
    ): Call<Unit>

    /**
     * Unlike in manageContractOptions, filter is non-null here, so it is always sent.
     */
    @GET("/eden/ExposeV1/options")
    fun getOptions(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
        @Query("filter") filter: String,
    ): Call<OptionsDto>

    /**
     * Same endpoint as [getInvoices], without the [Cacheable] marker.
     */
    @GET("/eden/ExposeV1/invoices")
    fun getInvoicesUncached(
        @Query(LANGUAGE_KEY) language: String,
        @Query(MSISDN_KEY) msisdn: String?,
    ): Call<InvoicesDto>

    /**
     * Same endpoint as [getUserInfo], without the [Cacheable] marker.
     */
    @GET("/eden/ExposeV1/get")
    fun getUserInfoUncached(
        @Query(LANGUAGE_KEY) language: String,
        @Query(SUBSECTION_KEY) subsection: List<String>?,
        @Query(MSISDN_KEY) msisdn: String?
    ): Call<UserInfoDto>
}
