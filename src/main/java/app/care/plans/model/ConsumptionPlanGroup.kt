package app.care.plans.model

/** Where a balance is shown; kept per balance name in the care database. */
enum class ConsumptionPlanGroup { MAIN, FEATURED, FAVORITE, STANDARD }

typealias BalanceGroup = ConsumptionPlanGroup
