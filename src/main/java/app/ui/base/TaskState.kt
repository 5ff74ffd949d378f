/*
 * Names a task's states: not started, ongoing, done or failed.
 */
package app.ui.base

enum class TaskState {
    NOT_STARTED, ON_GOING, DONE, FAILED
}
