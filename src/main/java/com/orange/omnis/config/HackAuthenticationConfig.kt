/*
 * Authentication option held as a session string, supported once a session is set. It has fixed
 * priority 1 and passes neverMemorized and securePersist as true. The presets, ip and optional
 * header name are stored with it but take no part in equals or hashCode.
 */
package com.orange.omnis.config

import app.config.AuthenticationWayConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HackAuthenticationConfig(
    val presets: Map<String, String> = mapOf(),
    val ip: String = "",
    val additionalMsisdnHeader: String? = null
) : AuthenticationWayConfig(priority = HackAuthenticationConfig.PRIORITY_VALUE, neverMemorized = true, securePersist = true) {

    override val isSupported: Boolean
        get() = session != null

    var session: String? = null

    /** The session under the name its JSON adapter stores it. */
    var authenticationMsisdn: String?
        get() = session
        set(value) { session = value }

    override fun equals(other: Any?): Boolean {
        return (other as? HackAuthenticationConfig)?.let {
            this.session == it.session
        } ?: false
    }

    override fun hashCode(): Int = this.session.hashCode()

    companion object {
        const val PRIORITY_VALUE = 1
    }
}
