package app.login.observer;

import app.ui.dashboard.DashboardStateHolder;
import w.p.u_2;

public final class ErrorObserver implements u_2 {
    public final LoginViewModel viewModel;

    public ErrorObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void c(Object it) {
        LoginViewModel this$0 = viewModel;
        DashboardStateHolder.DashboardState state = (DashboardStateHolder.DashboardState) it;
        z.u.c.i.f(this$0, "this$0");
        // The DashboardState value is unused. Every emission only calls updateCanContinue.
        this$0.updateCanContinue();
    }
}
