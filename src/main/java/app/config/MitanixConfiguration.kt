/*
 * Holds the Mitanix API secret and domain name; neither has a default.
 */
package app.config

data class MitanixConfiguration(
        val apiSecret: String,
        val domainName: String,
)
