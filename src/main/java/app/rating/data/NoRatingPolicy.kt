/*
 * Rating rules that never allow a rating and record nothing when shown.
 */
package app.rating.data

import rating.rules.RatingRules

class NoRatingPolicy : RatingRules {
    override fun isRatingAllowed(transactionSuccess: Boolean?): Boolean = false
    override fun setRatingShown(acceptance: Boolean) = Unit
}
