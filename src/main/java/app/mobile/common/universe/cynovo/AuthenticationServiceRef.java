package app.mobile.common.universe.cynovo;

import app.auth.flow.AuthenticationState;

import u.a.a.l0;

/**
 * Type key resolving the AuthenticationState passed to the view model constructor.
 */
public final class AuthenticationServiceRef extends l0<AuthenticationState> {
}
