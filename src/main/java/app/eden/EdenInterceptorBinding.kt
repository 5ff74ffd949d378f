/*
 * Singleton creator that builds an InterceptorRouter with its no-argument constructor.
 */
package app.eden

import eden.client.InterceptorRouter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val EdenInterceptorBinding: NoArgSimpleBindingKodein<Any?>.() -> InterceptorRouter = {
    InterceptorRouter()
}
