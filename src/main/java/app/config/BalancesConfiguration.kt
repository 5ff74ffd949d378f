/*
 * Holds balance settings: at most three overview balances by default, not grouped by category.
 */
package app.config

data class BalancesConfiguration(
    val overviewBalancesMaxCount: Int = 3,
    val groupBalancesByCategory: Boolean = false
) {
    override fun toString(): String =
        "BalancesConfiguration(" +
        "overviewBalancesMaxCount=$overviewBalancesMaxCount, " +
        "groupBalancesByCategory=$groupBalancesByCategory" +
        ")"
}
