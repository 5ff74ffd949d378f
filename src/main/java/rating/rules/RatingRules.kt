/*
 * Contract the rating UI uses to ask whether a rating prompt may appear and to record the user's
 * choice.
 */
package rating.rules

interface RatingRules {
    fun setRatingShown(shown: Boolean)
    fun isRatingAllowed(requestedByUser: Boolean?): Boolean
}
