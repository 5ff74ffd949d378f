package app.dashboard

/** Elevation of a dashboard card: low, medium or high. */
enum class CardElevation { LOW, MEDIUM, HIGH }
