/*
 * Singleton creator that wraps the untagged EdenApi singleton in an EdenUserInfoRepository, so the
 * repository shares that API instance.
 */
package app.eden

import eden.api.EdenApi
import eden.client.EdenUserInfoRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val EdenServiceBinding: NoArgSimpleBindingKodein<Any?>.() -> EdenUserInfoRepository = {
    EdenUserInfoRepository(instance<EdenApi>())
}
