/*
 * Kodein type token capturing AuthenticationState through this subclass's generic supertype.
 */
package app.login.hack

import app.auth.flow.AuthenticationState
import org.kodein.di.TypeReference

class AuthenticationServiceRef : TypeReference<AuthenticationState>()
