package app.config

/**
 * iconResId defaults to null, meaning no resource id is set.
 */
data class ProspectConfiguration(
    val iconResId: Int? = null
) {
    override fun toString(): String =
        "ProspectConfiguration(iconResId=$iconResId)"
}
