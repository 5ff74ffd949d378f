package app.tutorial;

import android.view.View;

import e.a.a.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the FEATURE_DISCOVERY step complete and then dismisses the sheet. Unlike the continue and
 * skip listeners, no step action is tracked.
 */
public final class FeatureDiscoveryClickListener implements View.OnClickListener {
    public final TutorialManager host;
    public final e_2 bottomSheet;

    public FeatureDiscoveryClickListener(TutorialManager tutorialManager, e_2 bottomSheetDialog) {
        this.host = tutorialManager;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialManager tutorialManager = this.host;
        e_2 bottomSheetDialog = this.bottomSheet;
        Intrinsics.checkNotNullParameter(tutorialManager, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheet");
        tutorialManager.completeStep(TutorialStepId.FEATURE_DISCOVERY);
        tutorialManager.dismissBottomSheet(bottomSheetDialog);
    }
}
