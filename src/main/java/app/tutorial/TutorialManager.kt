package app.tutorial

import analytics.AnalyticsTracker
import analytics.TutorialAction
import analytics.TutorialButtonEvent
import analytics.TutorialStep as AnalyticsTutorialStep
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.network.orFalse
import app.tutorial.TutorialStepId.CARD_SWIPE
import app.tutorial.TutorialStepId.CARD_TAP
import app.tutorial.TutorialStepId.FEATURE_DISCOVERY
import app.tutorial.TutorialStepId.OPEN_SIDE_MENU
import app.tutorial.TutorialStepId.SMALL_LOGO_TAP_TO_FIRST_SHEET
import app.tutorial.TutorialStepId.SMALL_LOGO_TAP_TO_SIDE_MENU
import e.b.b.tutorial.databinding.TutorialNavigationTipBottomSheetBinding
import app.user.UserPreferences
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.orange.myorange.ocd.R

/**
 * Class that handles the creation/display of the tutorials and records the use of them.
 */
class TutorialManager(
    private val userPreferences: UserPreferences,
    private val analytics: AnalyticsTracker?
) {

    var currentDialog: MaterialDialog? = null

    /**
     * Order is priority: getNextTutorial returns the first step that is not yet completed and is
     * available. FeatureDiscoveryTutorial is not in this list, so getNextTutorial, completeStep
     * and setAllEnabled never reach it.
     */
    private val steps = listOf(
        CardSwipeTutorial(),
        OpenSideMenuTutorial(),
        CardTapTutorial(),
        SmallLogoFirstSheetTutorial(),
        SmallLogoSideMenuTutorial())

    /**
     * Interface to track when new steps have been reached in the tutorial.
     */
    interface TutorialListener {
        fun onStepSelected(step: TutorialStep)
    }

    /**
     * Creates the bottom sheet dialog that shows the given tutorial step.
     * @return a pair containing the newly created dialog and the binding of it, so it can be manipulated.
     */
    fun createTutorialDialog(context: Context, step: TutorialStep):
        Pair<MaterialDialog, TutorialNavigationTipBottomSheetBinding> {

        // Inflated with no parent and not attached, because the dialog's customView hosts the root
        // view.
        val binding = DataBindingUtil.inflate<TutorialNavigationTipBottomSheetBinding>(
            LayoutInflater.from(context), R.layout.tutorial_navigation_tip_bottom_sheet, null, false)
        binding.tutorialStep = step

        val dialog = MaterialDialog(
            context, BottomSheet(LayoutMode.WRAP_CONTENT)
        ).apply {
            customView(view = binding.root, noVerticalPadding = true, dialogWrapContent = true)
        }
        (context as? AppCompatActivity)?.let { dialog.lifecycleOwner(it) }
        // Back press and outside taps cannot close the tip, so it has to be closed through
        // dismissDialog or directly by the caller.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)

        // The dialog is neither shown nor stored in currentDialog here; the caller does both.
        return Pair(dialog, binding)
    }

    /**
     * Dismisses the given dialog and clears currentDialog if it was the current one.
     * @param dialog The dialog to dismiss.
     */
    fun dismissDialog(dialog: MaterialDialog) {
        dialog.dismiss()
        // Another dialog may have replaced currentDialog by now, so only a matching reference is
        // cleared.
        if (currentDialog == dialog) currentDialog = null
    }

    /**
     * @return the first step that is not enabled yet and is available in the given environment, or null
     */
    fun getNextTutorial(tutorialLaunchEnvironment: TutorialLaunchEnvironment): TutorialStep? {
        // Returns null when every available step is already completed, or when nothing fits the
        // environment.
        return steps.firstOrNull {
            !it.isEnabled && it.isAvailable(tutorialLaunchEnvironment)
        }
    }

    /**
     * Tracks a tap on a tutorial button.
     * @param tutorialStep The step that the user has tapped.
     * @param action The action taken after the tap.
     */
    fun trackTutorialEvent(tutorialStep: TutorialStep, action: TutorialAction) {
        // FEATURE_DISCOVERY has no analytics counterpart, so it logs nothing, and nothing is
        // logged when analytics is null.
        val step = when (tutorialStep.stepId) {
            CARD_SWIPE -> AnalyticsTutorialStep.CARD_SWIPE
            OPEN_SIDE_MENU -> AnalyticsTutorialStep.OPEN_SIDE_MENU
            CARD_TAP -> AnalyticsTutorialStep.CARD_TAP
            SMALL_LOGO_TAP_TO_FIRST_SHEET -> AnalyticsTutorialStep.SMALL_LOGO_TAP_TO_FIRST_SHEET
            SMALL_LOGO_TAP_TO_SIDE_MENU -> AnalyticsTutorialStep.SMALL_LOGO_TAP_TO_SIDE_MENU
            else -> null
        }
        step?.let {
            analytics?.logEvent(TutorialButtonEvent(it, action))
        }
    }

    /**
     * Sets a step to completed.
     * @param stepId The ID of the step to be set as enabled.
     */
    fun completeStep(stepId: TutorialStepId) {
        // An id with no step in the list is ignored.
        val tutorial = steps.find { it.stepId == stepId }
        // Writes only on a false-to-true change, so already completed steps cause no preference
        // write.
        if (tutorial?.isEnabled == false) {
            tutorial.isEnabled = true
        }
    }

    /**
     * Every step is written to preferences, even when its value does not change.
     */
    fun setAllEnabled(isEnabled: Boolean) {
        steps.forEach {
            it.isEnabled = isEnabled
        }
    }

    /**
     * Step of the tutorial to communicate the user the first iteration he can swipe the cards.
     */
    inner class CardSwipeTutorial : TutorialStep(
        CARD_SWIPE,
        R.raw.card_swipe_animation,
        R.string.tutorial_tip_card_swipe,
        GestureAnimation(R.raw.swipe_lr_gesture_animation, GesturePosition.CENTERED_ON_SCREEN)
    ) {
        /**
         * Read once when the manager is built; an unset preference counts as not completed.
         */
        override var isEnabled = userPreferences.read(USER_TUTORIAL_CARD_SWIPE, Boolean::class.java).orFalse()
            set(value) {
                // The in-memory value changes first, so getNextTutorial sees it even before the
                // preference write.
                field = value
                userPreferences.write(USER_TUTORIAL_CARD_SWIPE, value, Boolean::class.java)
            }

        /**
         * Needs at least two cards and a sheet other than the side menu; with cardCount = 1 this
         * step is never offered.
         */
        override fun isAvailable(tutorialLaunchEnvironment: TutorialLaunchEnvironment): Boolean =
            tutorialLaunchEnvironment.cardCount > 1 &&
                tutorialLaunchEnvironment.sheetPosition != tutorialLaunchEnvironment.sideMenuPosition
    }

    /**
     * Step of the tutorial to communicate the user how to access the side info menu.
     */
    inner class OpenSideMenuTutorial : TutorialStep(
        OPEN_SIDE_MENU,
        R.raw.open_side_menu_animation,
        R.string.tutorial_tip_open_side_space,
        GestureAnimation(R.raw.swipe_rl_gesture_animation, GesturePosition.CENTERED_ON_SCREEN)
    ) {
        override var isEnabled = userPreferences.read(USER_TUTORIAL_OPEN_SIDE_MENU, Boolean::class.java).orFalse()
            set(value) {
                field = value
                userPreferences.write(USER_TUTORIAL_OPEN_SIDE_MENU, value, Boolean::class.java)
            }

        override fun isAvailable(tutorialLaunchEnvironment: TutorialLaunchEnvironment): Boolean {
            // In RTL the sheet that counts is the last one, e.g. cardCount = 4 gives sheetPosition
            // 3; otherwise it is sheet 1.
            return if (tutorialLaunchEnvironment.isRtlEnabled) {
                tutorialLaunchEnvironment.sheetPosition == tutorialLaunchEnvironment.cardCount - 1
            } else {
                tutorialLaunchEnvironment.sheetPosition == 1
            }
        }
    }

    /**
     * Step of the tutorial to communicate the user how to tap on the cards that allow that.
     */
    inner class CardTapTutorial : TutorialStep(
        CARD_TAP,
        R.raw.card_tap_animation,
        R.string.tutorial_tip_card_tap,
        GestureAnimation(R.raw.tap_gesture_animation, GesturePosition.ON_CARD)
    ) {
        override var isEnabled = userPreferences.read(USER_TUTORIAL_CARD_TAP, Boolean::class.java).orFalse()
            set(value) {
                field = value
                userPreferences.write(USER_TUTORIAL_CARD_TAP, value, Boolean::class.java)
            }

        override fun isAvailable(tutorialLaunchEnvironment: TutorialLaunchEnvironment) = tutorialLaunchEnvironment.isCardClickable
    }

    /**
     * Step of the tutorial to talk about logo tap when the user is not on the first card's sheet
     * (tapping the logo leads to the first sheet).
     */
    inner class SmallLogoFirstSheetTutorial : TutorialStep(
        SMALL_LOGO_TAP_TO_FIRST_SHEET,
        R.raw.small_logo_tap_animation,
        R.string.tutorial_tip_small_logo_tap_to_first_sheet,
        GestureAnimation(R.raw.tap_gesture_animation, GesturePosition.ON_SMALL_LOGO)
    ) {
        override var isEnabled = userPreferences.read(USER_TUTORIAL_SMALL_LOGO_TAP_TO_FIRST_SHEET, Boolean::class.java).orFalse()
            set(value) {
                field = value
                userPreferences.write(USER_TUTORIAL_SMALL_LOGO_TAP_TO_FIRST_SHEET, value, Boolean::class.java)
            }

        /**
         * This condition is the exact opposite of the one in SmallLogoSideMenuTutorial, so exactly
         * one of the two logo steps is available in any environment.
         */
        override fun isAvailable(tutorialLaunchEnvironment: TutorialLaunchEnvironment): Boolean =
            tutorialLaunchEnvironment.sheetPosition != tutorialLaunchEnvironment.firstCardPosition
    }

    /**
     * Step of the tutorial to talk about logo tap when the user is on the first card's sheet
     * (tapping the logo leads to the side menu).
     */
    inner class SmallLogoSideMenuTutorial : TutorialStep(
        SMALL_LOGO_TAP_TO_SIDE_MENU,
        R.raw.small_logo_tap_animation,
        R.string.tutorial_tip_small_logo_tap_to_side_space,
        GestureAnimation(R.raw.tap_gesture_animation, GesturePosition.ON_SMALL_LOGO)
    ) {
        override var isEnabled = userPreferences.read(USER_TUTORIAL_SMALL_LOGO_TAP_TO_SIDE_MENU, Boolean::class.java).orFalse()
            set(value) {
                field = value
                userPreferences.write(USER_TUTORIAL_SMALL_LOGO_TAP_TO_SIDE_MENU, value, Boolean::class.java)
            }

        override fun isAvailable(tutorialLaunchEnvironment: TutorialLaunchEnvironment): Boolean =
            tutorialLaunchEnvironment.sheetPosition == tutorialLaunchEnvironment.firstCardPosition
    }

    /**
     * Step of the tutorial for feature discovery.
     */
    inner class FeatureDiscoveryTutorial : TutorialStep(
        FEATURE_DISCOVERY,
        R.raw.feature_discovery_animation,
        R.string.tutorial_tip_feature_discovery,
        null
    ) {
        override var isEnabled = userPreferences.read(USER_TUTORIAL_FEATURE_DISCOVERY, Boolean::class.java).orFalse()
            set(value) {
                field = value
                userPreferences.write(USER_TUTORIAL_FEATURE_DISCOVERY, value, Boolean::class.java)
            }
    }

    companion object {
        private const val USER_TUTORIAL_CARD_SWIPE = "user_tutorial_card_swipe"
        private const val USER_TUTORIAL_OPEN_SIDE_MENU = "user_tutorial_open_side_menu"
        private const val USER_TUTORIAL_CARD_TAP = "user_tutorial_card_tap"
        private const val USER_TUTORIAL_SMALL_LOGO_TAP_TO_FIRST_SHEET = "user_tutorial_small_logo_tap_to_first_sheet"
        private const val USER_TUTORIAL_SMALL_LOGO_TAP_TO_SIDE_MENU = "user_tutorial_small_logo_tap_to_side_menu"
        private const val USER_TUTORIAL_FEATURE_DISCOVERY = "user_tutorial_feature_discovery"
    }
}
