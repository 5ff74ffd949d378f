/*
 * Captures the AuthenticationHandler interface type as a Kodein type token for lookups.
 */
package app.auth.flow

import org.kodein.di.TypeReference

class AuthenticatorTypeRef : TypeReference<AuthenticationHandler>()
