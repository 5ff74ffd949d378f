/*
 * When the side menu becomes shown, hides the gesture animation and completes the side-menu step
 * of the navigation tutorial.
 */
package app.dashboard;

import app.tutorial.TutorialManager;
import app.tutorial.TutorialStepId;

public final class SideMenuObserver implements androidx.lifecycle.Observer {
    public final DashboardFragment fragment;

    public SideMenuObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object o) {
        DashboardFragment dashboardFragment = this.fragment;
        Boolean bool = (Boolean) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "isSideMenuDisplayed");
        // A false value does nothing.
        if (bool.booleanValue()) {
            TutorialStepId stepId = TutorialStepId.OPEN_SIDE_MENU;
            dashboardFragment.hideGestureAnimation();
            TutorialManager tutorialManager = dashboardFragment.getNavigationDiscoveryTutorial();
            // With no tutorial the animation is still hidden; only the step is skipped.
            if (tutorialManager == null) {
                return;
            }
            tutorialManager.completeStep(stepId);
        }
    }
}
