/*
 * Declares the Retrofit transfer endpoints: creating a transaction, sending an
 * IdenticalTransactionRequest, and requesting fees for a FeesRequest body.
 */
package app.transfer.api

import com.orange.omnis.transfer.cynovo.domain.FeesRequest
import com.orange.omnis.transfer.cynovo.domain.IdenticalTransactionRequest
import com.orange.omnis.transfer.cynovo.domain.TransactionRequest
import com.orange.omnis.transfer.cynovo.domain.TransferOMFees
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface TransferOMApi {

    /**
     * Uses the same path as createTransaction; only the HTTP method (PUT instead of POST) and the
     * body type differ.
     */
    @PUT("v1/transactions")
    fun createIdenticalTransaction(
        @Body identicalTransactionRequest: IdenticalTransactionRequest
    ): Call<TransferOMTransaction>

    @POST("v1/transactions")
    fun createTransaction(
        @Body transactionRequest: TransactionRequest
    ): Call<TransferOMTransaction>

    @POST("v1/fees")
    fun getFees(
        @Body feesRequest: FeesRequest
    ): Call<TransferOMFees>

}
