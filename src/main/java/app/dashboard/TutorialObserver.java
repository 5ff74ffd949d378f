package app.dashboard;

/**
 * On a true emission, shows the tutorial for the page held in initialPageIndex. False does
 * nothing.
 */
public final class TutorialObserver implements w.p.u_2 {
    public final DashboardFragment fragment;

    public TutorialObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void c(Object o) {
        DashboardFragment dashboardFragment = this.fragment;
        Boolean bool = (Boolean) o;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        z.u.c.i.f(dashboardFragment, "this$0");
        z.u.c.i.e(bool, "shouldLaunchTutorial");
        if (bool.booleanValue()) {
            dashboardFragment.showTutorialForPage(dashboardFragment.getViewModel().initialPageIndex);
        }
    }
}
