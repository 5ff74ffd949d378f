/*
 * Holds an optional app package name and app URL, both null by default.
 */
package app.config

data class CynoVoProspectConfiguration(
    val appPackageName: String? = null,
    val appUrl: String? = null
) {
    override fun toString(): String =
        "CynoVoProspectConfiguration(appPackageName=$appPackageName, appUrl=$appUrl)"
}
