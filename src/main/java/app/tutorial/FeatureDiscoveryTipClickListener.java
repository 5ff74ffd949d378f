/*
 * Click handler for the feature-discovery tip. It completes the FEATURE_DISCOVERY step through
 * TutorialManager and then dismisses the bottom sheet it was built with, sending no analytics
 * event.
 */
package app.tutorial;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureDiscoveryTipClickListener implements View.OnClickListener {
    public final TutorialManager host;
    public final MaterialDialog bottomSheet;

    public FeatureDiscoveryTipClickListener(TutorialManager tutorialManager, MaterialDialog bottomSheetDialog) {
        this.host = tutorialManager;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialManager tutorialManager = this.host;
        MaterialDialog bottomSheetDialog = this.bottomSheet;
        // Both captured values are null-checked before anything runs.
        Intrinsics.checkNotNullParameter(tutorialManager, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheet");
        // The step is completed before the sheet is dismissed.
        tutorialManager.completeStep(TutorialStepId.FEATURE_DISCOVERY);
        tutorialManager.dismissDialog(bottomSheetDialog);
    }
}
