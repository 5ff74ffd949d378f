/*
 * Kodein type token capturing AuthenticationConfiguration through this subclass's generic
 * supertype.
 */
package app.login.hack

import app.config.AuthenticationConfiguration
import org.kodein.di.TypeReference

class AuthenticationConfigRef : TypeReference<AuthenticationConfiguration>()
