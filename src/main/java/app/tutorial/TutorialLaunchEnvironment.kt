package app.tutorial

/**
 * Data class that holds the state of the app at the moment a tutorial may be launched.
 */
data class TutorialLaunchEnvironment(
    val cardCount: Int,
    val sheetPosition: Int,
    val firstCardPosition: Int,
    val sideMenuPosition: Int,
    val isCardClickable: Boolean,
    val isRtlEnabled: Boolean
)
