/*
 * Tutorial steps; TutorialButtonEvent reports one by name under step.
 */
package analytics;

public enum TutorialStep {
    CARD_SWIPE,
    OPEN_SIDE_MENU,
    CARD_TAP,
    SMALL_LOGO_TAP_TO_FIRST_SHEET,
    SMALL_LOGO_TAP_TO_SIDE_MENU;
}
