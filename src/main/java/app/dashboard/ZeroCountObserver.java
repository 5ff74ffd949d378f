package app.dashboard;

import app.client.core.lifecycle.LiveDataExtensions;

/**
 * The target becomes true only when forcePagerReset is true and the emitted count is exactly 0. A
 * null count gives false.
 */
public final class ZeroCountObserver implements w.p.u_2 {
    public final w.p.r targetLiveData;
    public final DashboardViewModel viewModel;

    public ZeroCountObserver(w.p.r targetLiveData, DashboardViewModel dashboardViewModel) {
        this.targetLiveData = targetLiveData;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void c(Object o) {
        w.p.r liveData = this.targetLiveData;
        DashboardViewModel dashboardViewModel = this.viewModel;
        Integer num = (Integer) o;
        z.u.c.i.f(liveData, "$this_apply");
        z.u.c.i.f(dashboardViewModel, "this$0");
        // setValueOnMain is used because this observer may not be called on the main thread.
        LiveDataExtensions.setValueOnMain(liveData, z.u.c.i.b(dashboardViewModel.forcePagerReset.d(), Boolean.TRUE) && num != null && num.intValue() == 0);
    }
}
