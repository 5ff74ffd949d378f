package app.login.observer;

import app.auth.flow.AuthenticationState;
import w.p.u_2;

public final class ResultObserver implements u_2 {
    public final LoginViewModel viewModel;

    public ResultObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void c(Object it) {
        LoginViewModel this$0 = viewModel;
        AuthenticationState state = (AuthenticationState) it;
        z.u.c.i.f(this$0, "this$0");
        // The state value is unused. Every AuthenticationState emission just calls
        // updateCanContinue.
        this$0.updateCanContinue();
    }
}
