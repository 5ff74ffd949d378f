/*
 * Captures AuthenticationHandler as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import app.auth.flow.AuthenticationHandler
import org.kodein.di.TypeReference

class AuthenticationHandlerTypeRef : TypeReference<AuthenticationHandler>()
