/*
 * Feedback channel choices: none, mail or browser.
 */
package app.config

enum class FeedbackType {
    NONE,
    MAIL,
    BROWSER
}
