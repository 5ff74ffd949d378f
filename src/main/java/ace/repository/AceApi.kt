/*
 * Declares the single catalog request, sending the language as a query parameter.
 */
package ace.repository

import com.orange.omnis.universe.ace.data.entities.AceResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AceApi {

    /**
     * Retrofit leaves a null language out of the query string entirely.
     */
    @GET("getCatalog")
    fun getCatalog(@Query("language") language: String?): Call<AceResponseDto>
}
