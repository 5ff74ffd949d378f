package app.care.plans.model

/** Kind of an emergency service: an emergency credit or an emergency data bundle. */
enum class BalanceKind { CREDIT, DATA }
