/*
 * Forwards every change from its source to the login view model's updateCanContinue.
 */
package app.login.observer;

import androidx.lifecycle.Observer;

public final class DashboardStateObserver implements Observer<Object> {
    public final LoginViewModel viewModel;

    public DashboardStateObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        LoginViewModel this$0 = viewModel;
        // Throws if the view model given to the constructor was null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The DashboardState value is unused. Every emission only calls updateCanContinue.
        this$0.updateCanContinue();
    }
}
