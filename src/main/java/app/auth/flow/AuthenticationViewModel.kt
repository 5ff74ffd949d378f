/*
 * Drives sign-in and sign-out and publishes progress as an observable status that starts as Idle.
 * login checks that the config is supported and logs out first when a LoggedIn user switches to a
 * different config. performLogin then records the first attempted config, sets Connecting and asks
 * the handler to authenticate. Success saves a changed config, sets Authenticated and stores the
 * user, and markLoggedIn later promotes the status to LoggedIn. logout undoes this by clearing
 * both stored configs and the user, resetting to Idle and removing web cookies.
 */
package app.auth.flow

import analytics.AuthMethod
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import app.config.AuthenticationWayConfig
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.CredentialsAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import com.orange.omnis.config.WTAuthenticationConfig
import lifecycle.live.ObservableValue
import timber.log.Timber

class AuthenticationViewModel(
        private val userService: UserSession,
        private val authenticationRepository: AuthenticationHandler,
        private val authenticationPreferences: AuthPreferencesStore
) : AuthenticationState {

    /**
     * Set to Idle in init; every other method changes it through setValueOnMain.
     */
    private val mutableState = ObservableValue<AuthenticationStatus>()
    /**
     * Read-only view handed out through stateLiveData.
     */
    private val state: LiveData<AuthenticationStatus> = mutableState

    init {
        mutableState.update(AuthenticationStatus.Idle())
    }

    override val config: AuthenticationWayConfig?
        get() = authenticationPreferences.authenticationConfig

    override fun logout(onComplete: () -> Unit) {
        // Local state is cleared only after the handler's logout finishes; the initial config is
        // cleared too, so the next login records a fresh first attempt.
        authenticationRepository.logout {
            authenticationPreferences.clearInitialConfig(null)
            authenticationPreferences.authenticationConfig = null
            userService.setLoggedUser(null) {
                mutableState.setValueOnMain(AuthenticationStatus.Idle())

                // The elvis branch runs only when getInstance() yields null, so onComplete is
                // still called; otherwise it waits for cookie removal to finish.
                CookieManager.getInstance()?.removeAllCookies {
                    onComplete()
                }
                     ?: onComplete()
            }
        }
    }

    override fun login(authenticationWayConfig: AuthenticationWayConfig, onComplete: (ApiError?) -> Unit) {
        // if login fails while no configuration is stored, clear the initial one to be able to try login again
        val handler: (ApiError?) -> Unit = { error ->
            if (error != null && config == null) {
                authenticationPreferences.clearInitialConfig(null)
            }
            onComplete(error)
        }

        // Unsupported configs never reach performLogin, so nothing is written to preferences; the
        // caller gets the error directly, without going through handler.
        if (authenticationWayConfig.isSupported) {
            val prefsAuthConfig = authenticationPreferences.authenticationConfig
            // a user logged in with another config is logged out before logging in again
            val isDisconnectNeeded = prefsAuthConfig != authenticationWayConfig &&
                    mutableState.current() is AuthenticationStatus.LoggedIn

            // Example: stored config A, state LoggedIn, login(B): A differs from B, so logout runs
            // and clears A before performLogin(B).
            if (isDisconnectNeeded) {
                logout {
                    performLogin(authenticationWayConfig, handler)
                }
            } else {
                performLogin(authenticationWayConfig, handler)
            }
        } else {
            val e = ApiError(R.id.error_invalid_parameters_format)
            mutableState.setValueOnMain(AuthenticationStatus.Failed(authenticationWayConfig, e))
            onComplete(e)
        }
    }

    private fun performLogin(authenticationWayConfig: AuthenticationWayConfig, onComplete: (ApiError?) -> Unit) {
        // The initial config is written only if none is stored yet, so the first attempt is kept.
        // The handler in login clears it when that attempt fails with no stored config. authMethod
        // reads it.
        if (authenticationPreferences.read("authentication_initial_config", AuthenticationWayConfig::class.java) == null) {
            authenticationPreferences.write("authentication_initial_config", authenticationWayConfig, AuthenticationWayConfig::class.java)
        }

        // Computed before authenticate, so the comparison uses the config stored at call time; on
        // success only a changed config is written back.
        val isNewConfig = authenticationWayConfig != authenticationPreferences.authenticationConfig
        mutableState.setValueOnMain(AuthenticationStatus.Connecting(authenticationWayConfig))

        authenticationRepository.authenticate(authenticationWayConfig) { result ->
            result.onSuccess { user ->
                if (isNewConfig) {
                    authenticationPreferences.authenticationConfig = authenticationWayConfig
                }
                mutableState.setValueOnMain(AuthenticationStatus.Authenticated(authenticationWayConfig))
                // onComplete(null) waits until the user is stored, so callers see the session
                // already set.
                userService.setLoggedUser(user) {
                    onComplete(null)
                }
            }

            result.onFailure {
                // A failure that carries no ApiError is reported as error_internal.
                val error = result.errorOrNull() ?: ApiError(R.id.error_internal)

                // On this error, login is retried with the stored config through login, so the
                // unsupported check and the logout check apply again. With no stored config, or
                // when this attempt already used the stored config, it ends as unauthorized.
                if (error.key == R.id.error_wassup_translator_user) {
                    Timber.d("[WT Case] Request done")
                    val prefsAuthConfig = authenticationPreferences.authenticationConfig
                    if (prefsAuthConfig == null || prefsAuthConfig == authenticationWayConfig) {
                        Timber.d("[WT Case] Authentication not launched cause of prefsAuthConfig null")
                        // The state is not moved to Failed here, so it stays at Connecting.
                        onComplete(ApiError(R.id.error_unauthorized_user))
                    } else {
                        Timber.d("[WT Case] Authentication launched with prefsAuthConfig=$prefsAuthConfig")
                        if (prefsAuthConfig is CookieAuthenticationConfig) {
                            Timber.d("[WT Case] Cookie = ${prefsAuthConfig.cookie}")
                        }
                        // This attempt's callback is passed on, so login wraps it in its own
                        // handler again and the retry sets the state.
                        login(prefsAuthConfig, onComplete)
                    }

                } else if (error.key == R.id.error_unauthorized_user && !authenticationWayConfig.isBrowserBased) {
                    // Logging out leaves the state Idle and clears both stored configs before the
                    // error is reported.
                    logout {
                        onComplete(error)
                    }
                } else {
                    // Any other error ends in Failed, carrying the config that was tried.
                    mutableState.setValueOnMain(AuthenticationStatus.Failed(authenticationWayConfig, error))
                    onComplete(error)
                }
            }
        }
    }

    override fun markLoggedIn() {
        val config = this.config
        // With no stored config the status is left unchanged.
        if (config != null) {
            mutableState.setValueOnMain(AuthenticationStatus.LoggedIn(config))
        }
    }

    override val authMethod: AuthMethod
        get() {
            // Uses the initial config, meaning the first attempt since the last clear, so a retry
            // with another config keeps the reported method; Hack and Implicit both give IMPLICIT,
            // and none stored gives NONE.
            val authConfig = authenticationPreferences.read("authentication_initial_config", AuthenticationWayConfig::class.java)
            return when (authConfig) {
                is HackAuthenticationConfig, is ImplicitAuthenticationConfig -> AuthMethod.IMPLICIT
                is WTAuthenticationConfig -> AuthMethod.SSO
                is CookieAuthenticationConfig -> AuthMethod.MOBILE_CONNECT
                is CredentialsAuthenticationConfig -> AuthMethod.CREDENTIALS
                else -> AuthMethod.NONE
            }
        }

    override val stateLiveData: LiveData<AuthenticationStatus>
        get() = state
}
