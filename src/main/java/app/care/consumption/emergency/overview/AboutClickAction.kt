package app.care.consumption.emergency.overview

/** Error button action of a functional error: opens the about screen of the tab's service kind. */
class AboutClickAction(private val fragment: EmergencyServiceFragment) : () -> Unit {
    override fun invoke() = fragment.openAboutScreen()
}
