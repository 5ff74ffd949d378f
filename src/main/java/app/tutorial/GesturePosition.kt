/*
 * Placement options for a tutorial step's gesture animation, stored inside GestureAnimation.
 */
package app.tutorial

enum class GesturePosition {
    ON_SMALL_LOGO,
    CENTERED_ON_SCREEN,
    ON_CARD
}
