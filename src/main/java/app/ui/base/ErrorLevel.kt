package app.ui.base

/**
 * Different types of errors to display in the UI
 */
enum class ErrorLevel {
    /**
     * GENERIC is the level DisplayableError uses when none is given.
     */
    GENERIC,
    FUNCTIONAL,
    TECHNICAL,
    INFO,
}
