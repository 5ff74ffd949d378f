package app.ui.feedback.dismiss

import app.ui.components.menu.MenuFeature

/**
 * Helper for BottomSheet to dismiss itself if there is no action defined for button
 */
class DismissIfNoAction(val dialog: com.afollestad.materialdialogs.MaterialDialog) : (MenuFeature) -> Unit {

    override fun invoke(feature: MenuFeature) {
        // Runs the feature's click action. The dialog is dismissed only when onClick is null.
        feature.getOnClick()?.invoke() ?: dialog.dismiss()
    }
}
