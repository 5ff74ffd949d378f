/*
 * Ignores whatever its source emits and asks the login view model to recompute whether the user
 * can continue on every change.
 */
package app.login.observer;

import androidx.lifecycle.Observer;

public final class AuthenticationStatusObserver implements Observer<Object> {
    public final LoginViewModel viewModel;

    public AuthenticationStatusObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        LoginViewModel this$0 = viewModel;
        // Throws if the view model given to the constructor was null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The state value is unused. Every AuthenticationState emission just calls
        // updateCanContinue.
        this$0.updateCanContinue();
    }
}
