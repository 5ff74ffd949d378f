/*
 * Click handler that marks the FEATURE_DISCOVERY tutorial step as complete in TutorialManager and
 * then dismisses the given bottom sheet. Unlike the step handlers, it records no analytics event
 * and needs no TutorialStep.
 */
package app.tutorial;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureDiscoveryClickListener implements View.OnClickListener {
    public final TutorialManager host;
    public final MaterialDialog bottomSheet;

    public FeatureDiscoveryClickListener(TutorialManager tutorialManager, MaterialDialog bottomSheetDialog) {
        this.host = tutorialManager;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialManager tutorialManager = this.host;
        MaterialDialog bottomSheetDialog = this.bottomSheet;
        // Both captured values are null-checked first, so neither call runs with a missing
        // collaborator.
        Intrinsics.checkNotNullParameter(tutorialManager, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheet");
        tutorialManager.completeStep(TutorialStepId.FEATURE_DISCOVERY);
        tutorialManager.dismissDialog(bottomSheetDialog);
    }
}
