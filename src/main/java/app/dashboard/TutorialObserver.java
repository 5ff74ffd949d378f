/*
 * When the tutorial should start, shows it for the page stored as the view model's
 * initialPageIndex.
 */
package app.dashboard;

public final class TutorialObserver implements androidx.lifecycle.Observer {
    public final DashboardFragment fragment;

    public TutorialObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object o) {
        DashboardFragment dashboardFragment = this.fragment;
        Boolean bool = (Boolean) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "shouldLaunchTutorial");
        if (bool.booleanValue()) {
            // SheetListObserver saves this index before a pager rebuild, so it is not necessarily
            // the page shown now.
            dashboardFragment.showTutorialForPage(dashboardFragment.getViewModel().initialPageIndex);
        }
    }
}
