/*
 * Holds rating prompt settings, turned off by default, with the delays given in minutes.
 */
package app.config

/**
 * By default two consecutive successes are needed. 86400 minutes is 60 days after a refusal, and
 * 518400 minutes is 360 days after an acceptance. feedbackUri stays null with FeedbackType.NONE.
 */
data class RatingConfiguration(
    val isRatingEnabled: Boolean = false,
    val minConsecutiveSuccessNumberBeforeShowRating: Int = 2,
    val delayToReshowRatingAfterRefusalInMinutes: Int = 86400,
    val delayToReshowRatingAfterAcceptanceInMinutes: Int = 518400,
    val feedback: FeedbackType = FeedbackType.NONE,
    val feedbackUri: String? = null
) {
    override fun toString(): String =
        "RatingConfiguration(" +
        "isRatingEnabled=$isRatingEnabled, " +
        "minConsecutiveSuccessNumberBeforeShowRating=$minConsecutiveSuccessNumberBeforeShowRating, " +
        "delayToReshowRatingAfterRefusalInMinutes=$delayToReshowRatingAfterRefusalInMinutes, " +
        "delayToReshowRatingAfterAcceptanceInMinutes=$delayToReshowRatingAfterAcceptanceInMinutes, " +
        "feedback=$feedback, " +
        "feedbackUri=$feedbackUri" +
        ")"
}
