package app.tutorial;

import android.view.View;

import analytics.TutorialAction;

import e.a.a.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Skipping flags the whole tutorial as skipped, not only this step. It then records SKIP for this
 * step and dismisses the sheet.
 */
public final class SkipStepClickListener implements View.OnClickListener {
    public final TutorialManager host;
    public final TutorialStep step;
    public final e_2 bottomSheet;

    public SkipStepClickListener(TutorialManager tutorialManager, TutorialStep tutorialStep, e_2 bottomSheetDialog) {
        this.host = tutorialManager;
        this.step = tutorialStep;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialManager tutorialManager = this.host;
        TutorialStep tutorialStep = this.step;
        e_2 bottomSheetDialog = this.bottomSheet;
        Intrinsics.checkNotNullParameter(tutorialManager, "this$0");
        Intrinsics.checkNotNullParameter(tutorialStep, "$step");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheet");
        tutorialManager.setTutorialSkipped(true);
        tutorialManager.trackStepAction(tutorialStep, TutorialAction.SKIP);
        tutorialManager.dismissBottomSheet(bottomSheetDialog);
    }
}
