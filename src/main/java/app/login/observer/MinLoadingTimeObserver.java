/*
 * Re-runs the login view model's updateCanContinue whenever its source emits.
 */
package app.login.observer;

import androidx.lifecycle.Observer;

public final class MinLoadingTimeObserver implements Observer<Object> {
    public final LoginViewModel viewModel;

    public MinLoadingTimeObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        LoginViewModel this$0 = viewModel;
        // Throws if the view model given to the constructor was null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The Boolean value is ignored. Every emission calls updateCanContinue.
        this$0.updateCanContinue();
    }
}
