/*
 * Declares the Retrofit endpoints for session, user info, configuration and balances; each returns
 * a Call that the caller must execute or enqueue.
 */
package cynovo.api

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo
import com.orange.omnis.universe.cynovo.domain.UserOMSession
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

interface CynoVoApi {
    @GET("v2/session")
    fun getSession(): Call<UserOMSession>

    @GET("v1/users/me")
    fun getUserInfo(): Call<UserOMInfo>

    /**
     * Retrofit omits a query parameter whose value is null.
     */
    @GET("v2/configuration")
    fun getConfiguration(
        @Query("unifiedtag") unifiedTag: String?,
    ): Call<CynoVoConfiguration>

    @GET("v2/balances")
    fun getBalances(@Tag fetchFromCache: String): Call<List<UserOMBalance>>
}
