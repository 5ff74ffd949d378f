package app.login.observer;

import w.p.u_2;

public final class BooleanObserver implements u_2 {
    public final LoginViewModel viewModel;

    public BooleanObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void c(Object it) {
        LoginViewModel this$0 = viewModel;
        Boolean state = (Boolean) it;
        z.u.c.i.f(this$0, "this$0");
        // The Boolean value is ignored. Every emission calls updateCanContinue.
        this$0.updateCanContinue();
    }
}
