/*
 * Kodein type token naming InterceptorRouter, for generic-safe TT binding lookups.
 */
package app.invoices.data2

import eden.client.InterceptorRouter
import org.kodein.di.TypeReference

class AuthInterceptorRef: TypeReference<InterceptorRouter>()
