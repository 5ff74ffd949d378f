package app.care.dashboard.balances

/** Which quantity of a balance is shown: what is consumed, or what remains. */
enum class BalanceKind { CONSUMED, REMAINING, UNKNOWN }
