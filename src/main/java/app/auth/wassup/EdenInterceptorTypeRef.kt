/*
 * Captures InterceptorRouter as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import eden.client.InterceptorRouter
import org.kodein.di.TypeReference

class EdenInterceptorTypeRef : TypeReference<InterceptorRouter>()
