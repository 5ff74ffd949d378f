/*
 * Captures AuthenticationState as a Kodein TypeReference for lookups keyed by type.
 */
package authentication.ui

import app.auth.flow.AuthenticationState
import org.kodein.di.TypeReference

class ServiceTypeRef : TypeReference<AuthenticationState>()
