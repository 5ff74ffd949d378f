package app.tutorial

/**
 * Enum that contains all the steps involved in the tutorial.
 */
enum class TutorialStepId {
    /**
     * Declaration order does not set display order; the steps list in TutorialManager does.
     */
    CARD_SWIPE,
    OPEN_SIDE_MENU,
    CARD_TAP,
    SMALL_LOGO_TAP_TO_FIRST_SHEET,
    SMALL_LOGO_TAP_TO_SIDE_MENU,
    FEATURE_DISCOVERY
}
