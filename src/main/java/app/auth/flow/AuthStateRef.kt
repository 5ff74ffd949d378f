/*
 * Captures the AuthenticationState interface type as a Kodein type token for lookups.
 */
package app.auth.flow

import org.kodein.di.TypeReference

class AuthStateRef : TypeReference<AuthenticationState>()
