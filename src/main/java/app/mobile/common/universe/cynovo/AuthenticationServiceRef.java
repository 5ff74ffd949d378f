/*
 * Kodein type key for the AuthenticationState given to CynoVoViewModel.
 */
package app.mobile.common.universe.cynovo;

import app.auth.flow.AuthenticationState;

import org.kodein.di.TypeReference;

public final class AuthenticationServiceRef extends TypeReference<AuthenticationState> {
}
