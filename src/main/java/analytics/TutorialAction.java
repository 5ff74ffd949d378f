/*
 * Tutorial button choices, reported by name under action.
 */
package analytics;

public enum TutorialAction {
    SKIP,
    CONTINUE;
}
