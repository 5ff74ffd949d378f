/*
 * Decides whether to offer a rating prompt from stored state: the last acceptance or refusal time,
 * and a count of consecutive successful transactions kept in RatingPreferences. isRatingAllowed
 * updates that count as a side effect. setRatingShown resets the count and records which answer
 * was given, so the delays only apply after it is called.
 */
package app.rating.data

import rating.rules.RatingRules

class RatingPolicy(
    val preferences: RatingPreferences,
    private val minTransactions: Int,
    private val refusalDelayMinutes: Int,
    private val acceptanceDelayMinutes: Int
): RatingRules {

    override fun isRatingAllowed(transactionSuccess: Boolean?): Boolean {
        val ratingAcceptanceDate = preferences.read<Long>("rating_acceptance_date")
        var allowed = ratingAcceptanceDate?.let { acceptanceDate ->
            val currentTime = System.currentTimeMillis()
            // The 60L makes the product a Long, so large delays do not overflow Int. With
            // acceptanceDelayMinutes 1440, this needs 86,400,000 ms since acceptance; no stored
            // date counts as allowed.
            currentTime - acceptanceDate >= acceptanceDelayMinutes * 60L * 1000
        } ?: true

        val ratingRefusalDate = preferences.read<Long>("rating_refusal_date")
        ratingRefusalDate?.let { refusalDate ->
            val currentTime = System.currentTimeMillis()
            // A stored refusal date overrides the acceptance result; setRatingShown keeps only one
            // of the two dates set.
            allowed = currentTime - refusalDate >= refusalDelayMinutes * 60L * 1000
        }

        // The count changes only inside the allowed window: null leaves it as is, and a failure
        // resets the streak to 0.
        if (transactionSuccess != null && allowed) {
            if (transactionSuccess) {
                val newTransationSuccess = preferences.getTransactionCount() + 1
                preferences.write<Int>("rating_transation_success", newTransationSuccess)
            } else {
                preferences.write<Int>("rating_transation_success", 0)
            }
        }

        // Example: minTransactions 3 and a stored count of 2; a success raises the count to 3 and
        // this returns true.
        return allowed && preferences.getTransactionCount() >= minTransactions
    }

    override fun setRatingShown(acceptance: Boolean) {
        preferences.write<Int>("rating_transation_success", 0)
        if (acceptance) {
            preferences.write<Long>("rating_acceptance_date", System.currentTimeMillis())
            preferences.write<Long>("rating_refusal_date",null)
        } else {
            preferences.write<Long>("rating_refusal_date", System.currentTimeMillis())
            preferences.write<Long>("rating_acceptance_date", null)
        }
    }
}
