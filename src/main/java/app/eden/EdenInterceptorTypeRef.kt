/*
 * Kodein type token that captures the InterceptorRouter type for runtime lookup.
 */
package app.eden

import eden.client.InterceptorRouter
import org.kodein.di.TypeReference

class EdenInterceptorTypeRef : TypeReference<InterceptorRouter>()
