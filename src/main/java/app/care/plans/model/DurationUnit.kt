package app.care.plans.model

/** Unit of an option's duration. */
enum class DurationUnit { MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS }
