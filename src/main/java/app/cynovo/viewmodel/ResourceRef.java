package app.cynovo.viewmodel;

import app.auth.flow.AuthenticationState;

import u.a.a.l0;

/**
 * The type argument is AuthenticationState, and ViewModelFactory casts the lookup result to it.
 */
public final class ResourceRef extends l0<AuthenticationState> {}
