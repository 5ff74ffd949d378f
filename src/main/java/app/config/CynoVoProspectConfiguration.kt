package app.config

data class CynoVoProspectConfiguration(
    val cynoVoAppPackageName: String? = null,
    val cynoVoAppURL: String? = null
) {
    /**
     * Written by hand, so any new property must be added here to appear.
     */
    override fun toString(): String =
        "CynoVoProspectConfiguration(cynoVoAppPackageName=$cynoVoAppPackageName, cynoVoAppURL=$cynoVoAppURL)"
}
