/*
 * Singleton creator for EdenApi: it fetches the EdenClient bound under the "EdenHttpClient" tag
 * and passes the EdenApi class to its createApi.
 */
package app.eden

import eden.api.EdenApi
import eden.api.EdenClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val EdenApiBinding: NoArgSimpleBindingKodein<Any?>.() -> EdenApi = {
    val apiHttpClient: EdenClient by kodein.instance(tag = "EdenHttpClient")
    apiHttpClient.createApi(EdenApi::class.java)
}
