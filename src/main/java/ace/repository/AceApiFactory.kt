/*
 * Builds the AceApi singleton by asking the ApiFactory bound under the "AceHttpClient" tag to
 * create an AceApi implementation.
 */
package ace.repository

import app.http.ApiFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AceApiFactory : (NoArgSimpleBindingKodein<Any?>) -> AceApi {

    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): AceApi {
        // The delegate looks the client up only when the next line reads it, and the tag must
        // match the binding in AceDataModule.
        val apiHttpClient: ApiFactory by singleton.kodein.instance(
            tag = "AceHttpClient"
        )
        return apiHttpClient.createApi(AceApi::class.java)
    }
}
