/*
 * Holds one mutable state text, starting as "None", with no value checks.
 */
package notifications

class NotificationState {
    var state: String = "None"
}
