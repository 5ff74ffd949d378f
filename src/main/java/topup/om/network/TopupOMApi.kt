/*
 * Declares Retrofit endpoints for top-up transactions: a POST creates a transaction and a PUT
 * answers an identical-transaction request.
 */
package topup.om.network

import com.orange.omnis.topup.cynovo.domain.IdenticalTransactionRequest
import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction
import com.orange.omnis.topup.cynovo.domain.TopupTransactionRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface TopupOMApi {

    @POST("v1/transactions")
    fun postTransaction(@Body topupTransactionRequest: TopupTransactionRequest) : Call<TopupOMTransaction>

    /**
     * This shares the v1/transactions path with the POST, so only the HTTP method and body type
     * tell the two apart.
     */
    @PUT("v1/transactions")
    fun postIdenticalTransaction(@Body identicalTransactionRequest: IdenticalTransactionRequest) : Call<TopupOMTransaction>

}
