/*
 * Authentication option backed by a stored cookie. It counts as supported once a cookie is set and
 * orders by its priority, which defaults to 4. equals compares the cookie alone, so configs with
 * different priorities can be equal.
 */
package com.orange.omnis.config

import app.config.AuthenticationWayConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CookieAuthenticationConfig(
    val priority: Int = CookieAuthenticationConfig.PRIORITY_VALUE
) : AuthenticationWayConfig(priority, neverMemorized = false) {

    override val isSupported: Boolean
        get() = cookie !== null

    override val order: Int
        get() = priority

    open var cookie: String? = null

    override fun equals(other: Any?): Boolean {
        return (other as? CookieAuthenticationConfig)?.let {
            this.cookie == it.cookie
        } ?: false
    }

    /**
     * A null cookie hashes to 0, consistent with equals treating two null cookies as equal.
     */
    override fun hashCode(): Int = this.cookie.hashCode()

    companion object {
        const val PRIORITY_VALUE = 4
    }
}
