/*
 * Authentication option using a login and password. It is supported only when both are set and the
 * login matches the email-address pattern. It orders by priority, which defaults to 3, and equals
 * compares only the login and password.
 */
package com.orange.omnis.config

import app.config.AuthenticationWayConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CredentialsAuthenticationConfig(val priority: Int = CredentialsAuthenticationConfig.PRIORITY_VALUE) : AuthenticationWayConfig(priority, neverMemorized = false) {

    override val order: Int
        get() = priority

    var login: String? = null
    var password: String? = null

    override val isSupported: Boolean
        get() = login != null && password != null && androidx.core.util.PatternsCompat.EMAIL_ADDRESS.matcher(login ?: "").matches()

    override fun equals(other: Any?): Boolean {
        return (other as? CredentialsAuthenticationConfig)?.let {
            this.login == it.login && this.password == it.password
        } ?: false
    }

    /**
     * A null login or password hashes to 0; with both null the result is 31*0+0 = 0.
     */
    override fun hashCode(): Int = 31 * (this.login.hashCode()) + this.password.hashCode()

    companion object {
        const val PRIORITY_VALUE = 3
    }
}
