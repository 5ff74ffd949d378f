/*
 * Retrofit endpoint that sends a host id and code to /osk_auth, expecting no response body.
 */
package app.wassup.translator

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WassupTranslatorApi {
    @GET("/osk_auth")
    fun authorize(@Query("HostId") app: String, @Query("code") code: String): Call<Unit>
}
