package app.config

/**
 * illustrationResId defaults to null, meaning no resource id is set.
 */
data class ProspectConfiguration(
    val illustrationResId: Int? = null
) {
    override fun toString(): String =
        "ProspectConfiguration(illustrationResId=$illustrationResId)"
}
