/*
 * Declares Retrofit POST calls for top-up and credit transfer. Every parameter goes in the query
 * string, and no response body is read (Call<Unit>).
 */
package app.topup.api

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface TopUpApi {

    /**
     * Retrofit drops msisdn, msisdnTo and code from the query when they are null. The language and
     * typeCode are always sent.
     */
    @POST("/eden/ExposeV1/topUp")
    fun topUp(@Query("language") languageCode: String,
              @Query("msisdn") fromNumber: String?,
              @Query("msisdnTo") toNumber: String?,
              @Query("typeCode") typeCode: String,
              @Query("code") code: String?): Call<Unit>

    /**
     * Airtime credit transfer from fromNumber to toNumber; code is the PIN when one is asked.
     */
    @POST("/eden/ExposeV1/transferCredit")
    fun transferCredit(@Query("language") languageCode: String,
                       @Query("msisdn") fromNumber: String?,
                       @Query("msisdnTo") toNumber: String?,
                       @Query("amount") amount: String,
                       @Query("code") code: String?): Call<Unit>

}
