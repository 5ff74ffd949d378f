package app.tutorial;

import android.view.View;

import e.a.a.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same effect as FeatureDiscoveryClickListener: it completes FEATURE_DISCOVERY and then dismisses
 * the sheet, without tracking a step action.
 */
public final class FeatureDiscoveryTipClickListener implements View.OnClickListener {
    public final TutorialManager host;
    public final e_2 bottomSheet;

    public FeatureDiscoveryTipClickListener(TutorialManager tutorialManager, e_2 bottomSheetDialog) {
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
