package app.dashboard;

import app.client.core.lifecycle.LiveDataExtensions;

/**
 * The emitted flag must be true and currentPosition must currently hold 0. A null flag or a null
 * position gives false.
 */
public final class ZeroCountFlagObserver implements w.p.u_2 {
    public final w.p.r targetLiveData;
    public final DashboardViewModel viewModel;

    public ZeroCountFlagObserver(w.p.r targetLiveData, DashboardViewModel dashboardViewModel) {
        this.targetLiveData = targetLiveData;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void c(Object o) {
        boolean isZero;
        w.p.r liveData = this.targetLiveData;
        DashboardViewModel dashboardViewModel = this.viewModel;
        Boolean bool = (Boolean) o;
        z.u.c.i.f(liveData, "$this_apply");
        z.u.c.i.f(dashboardViewModel, "this$0");
        if (!z.u.c.i.b(bool, Boolean.TRUE)) {
            isZero = false;
        } else {
            Integer value = dashboardViewModel.currentPosition.d();
            isZero = value != null && value.intValue() == 0;
        }
        LiveDataExtensions.setValueOnMain(liveData, isZero);
    }
}
