/*
 * Captures AuthenticationState as a Kodein key; ViewModelFactory resolves it with this.
 */
package app.cynovo.viewmodel;

import app.auth.flow.AuthenticationState;

import org.kodein.di.TypeReference;

public final class AuthenticationStateRef extends TypeReference<AuthenticationState> {}
