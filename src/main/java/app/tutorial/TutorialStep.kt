package app.tutorial

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Abstract class with all the needed methods and output values to create a tutorial step.
 */
abstract class TutorialStep(
    val stepId: TutorialStepId,
    @RawRes val layoutRes: Int,
    @StringRes val titleRes: Int,
    val gestureAnimation: GestureAnimation?
) : Serializable {

    /**
     * True once the step has been completed; the TutorialManager subclasses persist it in user
     * preferences.
     */
    abstract var isEnabled: Boolean

    open fun isAvailable(tutorialLaunchEnvironment: TutorialLaunchEnvironment) = true
}
