/*
 * Declares the Retrofit call that fetches transactions from v2/transactions, passing limitTo as a
 * query parameter.
 */
package app.transactions.history.api

import com.orange.omnis.transactionshistory.cynovo.domain.Transaction
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TransactionsHistoryApi {

    @GET("v2/transactions")
    fun getTransactions(@Query("limitTo") limitTo: Int): Call<List<Transaction>>
}
