/*
 * Handles taps on the small logo. Away from the default sheet, a tap returns to it; on the default
 * sheet, a tap moves to the view model's current page index. Both paths hide the gesture animation
 * and complete the tutorial step that matches the path. The default index goes through
 * mirrorIndexForRtl so it matches pager positions in right-to-left layouts.
 */
package app.dashboard;

import android.view.View;

import app.about.databinding.DashboardFragmentBinding;
import app.tutorial.TutorialManager;
import app.tutorial.TutorialStepId;

public final class SmallLogoClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final DashboardFragmentBinding binding;

    public SmallLogoClickListener(DashboardFragment dashboardFragment, DashboardFragmentBinding dashboardFragmentBinding) {
        this.fragment = dashboardFragment;
        this.binding = dashboardFragmentBinding;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.fragment;
        DashboardFragmentBinding dashboardFragmentBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragmentBinding, "$this_with");
        boolean awayFromDefaultSheet = false;
        // Example: with a mirrored default of 1 and the pager on page 3, the flag turns true.
        if (dashboardFragment.getViewModel().mirrorIndexForRtl(dashboardFragment.getViewModel().defaultPageIndex) != dashboardFragmentBinding.vpCards.getCurrentItem()) {
            awayFromDefaultSheet = true;
        }
        if (awayFromDefaultSheet) {
            dashboardFragment.hideGestureAnimation();
            TutorialManager tutorialManager = dashboardFragment.getNavigationDiscoveryTutorial();
            if (tutorialManager != null) {
                tutorialManager.completeStep(TutorialStepId.SMALL_LOGO_TAP_TO_FIRST_SHEET);
            }
            // The index is mirrored the same way as in the comparison, so the jump lands on the
            // sheet compared above.
            dashboardFragment.setCurrentPage(dashboardFragment.getViewModel().mirrorIndexForRtl(dashboardFragment.getViewModel().defaultPageIndex));
            return;
        }
        // This is the default sheet, so the step completed is the side-menu one.
        dashboardFragment.hideGestureAnimation();
        TutorialManager tutorialManager = dashboardFragment.getNavigationDiscoveryTutorial();
        if (tutorialManager != null) {
            tutorialManager.completeStep(TutorialStepId.SMALL_LOGO_TAP_TO_SIDE_MENU);
        }
        // getCurrentPageIndex is used as it is, without mirroring.
        dashboardFragment.setCurrentPage(dashboardFragment.getViewModel().getCurrentPageIndex());
    }
}
