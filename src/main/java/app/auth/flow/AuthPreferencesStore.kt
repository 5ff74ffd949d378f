package app.auth.flow

import android.content.SharedPreferences
import app.config.AuthenticationWayConfig
import app.core.PreferenceStore

class AuthPreferencesStore(
    preferences: SharedPreferences
) : PreferenceStore(
    preferences,
    AuthenticationWayConfig.typeAdapterFactory
) {
    /**
     * Reads storage on every access, so it reflects the last setAuthenticationConfig.
     * Passing null writes null under the same key.
     */
    var authenticationConfig: AuthenticationWayConfig?
        get() = read("authentication_config", AuthenticationWayConfig::class.java)
        set(value) {
            write("authentication_config", value, AuthenticationWayConfig::class.java)
        }

    /**
     * Writes null under a separate key; authenticationConfig stays unchanged.
     */
    fun clearInitialConfig(value: AuthenticationWayConfig?) {
        write("authentication_initial_config", null, AuthenticationWayConfig::class.java)
    }
}
