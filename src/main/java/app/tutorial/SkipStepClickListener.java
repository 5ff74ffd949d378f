/*
 * Click handler for the skip button of a tutorial bottom sheet. It calls setAllEnabled(true) on
 * TutorialManager, records a SKIP analytics event for the step, and then dismisses the sheet.
 * Unlike the continue handler, it does not notify any TutorialListener of the step.
 */
package app.tutorial;

import android.view.View;

import analytics.TutorialAction;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SkipStepClickListener implements View.OnClickListener {
    public final TutorialManager host;
    public final TutorialStep step;
    public final MaterialDialog bottomSheet;

    public SkipStepClickListener(TutorialManager tutorialManager, TutorialStep tutorialStep, MaterialDialog bottomSheetDialog) {
        this.host = tutorialManager;
        this.step = tutorialStep;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialManager tutorialManager = this.host;
        TutorialStep tutorialStep = this.step;
        MaterialDialog bottomSheetDialog = this.bottomSheet;
        // All three captured values are null-checked first, so a missing one stops the handler
        // before the manager is touched.
        Intrinsics.checkNotNullParameter(tutorialManager, "this$0");
        Intrinsics.checkNotNullParameter(tutorialStep, "$step");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheet");
        tutorialManager.setAllEnabled(true);
        tutorialManager.trackTutorialEvent(tutorialStep, TutorialAction.SKIP);
        tutorialManager.dismissDialog(bottomSheetDialog);
    }
}
