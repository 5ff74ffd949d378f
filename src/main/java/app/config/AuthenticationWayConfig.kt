/*
 * Defines the shared base for each way to authenticate. Every subtype carries flags for browser
 * use, memorizing, secure persisting, URL dependence and host-based authentication, plus an
 * ordering value. The companion's Moshi factory reads the "config" label of a JSON object and
 * builds the matching concrete subtype.
 */
package app.config

import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.CredentialsAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.config.IdAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import com.orange.omnis.config.WTAuthenticationConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

abstract class AuthenticationWayConfig(
    priority: Int,
    val usesBrowser: Boolean = false,
    val neverMemorized: Boolean = false,
    val securePersist: Boolean = false,
    val isUrlDependent: Boolean = true,
    val isHostBasedAuthentication: Boolean = false
) {
    /**
     * Defaults to the constructor priority; subclasses may replace it, as
     * RedirectAuthenticationConfig does with attemptCount.
     */
    open val order: Int = priority

    /**
     * True only for ImplicitAuthenticationConfig and HackAuthenticationConfig instances, checked
     * by type at each read.
     */
    val isBrowserBased
        get() = this is ImplicitAuthenticationConfig || this is HackAuthenticationConfig

    open val isSupported: Boolean
        get() = true

    /**
     * No fallback subtype is set, so a label outside the six listed makes Moshi fail the parse.
     */
    companion object {
        // Picks the concrete subtype from the "config" label of the JSON object
        val typeAdapterFactory: JsonAdapter.Factory =
            PolymorphicJsonAdapterFactory.of(
                AuthenticationWayConfig::class.java,
                "config"
            )
                .withSubtype(CookieAuthenticationConfig::class.java, "cookie")
                .withSubtype(IdAuthenticationConfig::class.java, "id")
                .withSubtype(CredentialsAuthenticationConfig::class.java, "credentials")
                .withSubtype(ImplicitAuthenticationConfig::class.java, "implicit")
                .withSubtype(WTAuthenticationConfig::class.java, "wt")
                .withSubtype(HackAuthenticationConfig::class.java, "hack")
    }
}
