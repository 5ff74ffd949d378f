/*
 * Holds currency formatting: not prefixed by default, with two decimals.
 */
package app.config

data class CurrencyConfiguration(
    val isCurrencyPrefixed: Boolean = false,
    val decimalsCount: Int = 2
) {
    override fun toString(): String =
        "CurrencyConfiguration(" +
        "isCurrencyPrefixed=$isCurrencyPrefixed, " +
        "decimalsCount=$decimalsCount" +
        ")"
}
