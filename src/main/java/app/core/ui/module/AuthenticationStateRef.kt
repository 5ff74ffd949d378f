package app.core.ui.module

import app.auth.flow.AuthenticationState
import org.kodein.di.TypeReference

/**
 * Kodein token that keeps the AuthenticationState type at runtime despite erasure.
 */
class AuthenticationStateRef : TypeReference<AuthenticationState>()
