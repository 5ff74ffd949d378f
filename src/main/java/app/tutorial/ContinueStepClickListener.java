/*
 * Click handler for the continue button of a tutorial bottom sheet. It tells the TutorialListener
 * which step was chosen, records a CONTINUE analytics event for that step through TutorialManager,
 * and then dismisses the sheet. All four collaborators are fixed at construction.
 */
package app.tutorial;

import android.view.View;

import analytics.TutorialAction;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueStepClickListener implements View.OnClickListener {
    public final MaterialDialog bottomSheet;
    public final TutorialManager host;
    public final TutorialManager.TutorialListener listener;
    public final TutorialStep step;

    public ContinueStepClickListener(TutorialManager.TutorialListener tutorialListener, TutorialStep tutorialStep, TutorialManager tutorialManager, MaterialDialog bottomSheetDialog) {
        this.listener = tutorialListener;
        this.step = tutorialStep;
        this.host = tutorialManager;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialManager.TutorialListener tutorialListener = this.listener;
        TutorialStep tutorialStep = this.step;
        TutorialManager tutorialManager = this.host;
        MaterialDialog bottomSheetDialog = this.bottomSheet;
        // Each captured value is checked for null before use, so a null collaborator fails here
        // before any of the three actions runs.
        Intrinsics.checkNotNullParameter(tutorialListener, "$listener");
        Intrinsics.checkNotNullParameter(tutorialStep, "$step");
        Intrinsics.checkNotNullParameter(tutorialManager, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheet");
        // The listener is notified before the event is tracked, and the sheet closes only after
        // both.
        tutorialListener.onStepSelected(tutorialStep);
        tutorialManager.trackTutorialEvent(tutorialStep, TutorialAction.CONTINUE);
        tutorialManager.dismissDialog(bottomSheetDialog);
    }
}
