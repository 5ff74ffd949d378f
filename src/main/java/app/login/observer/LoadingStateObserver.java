package app.login.observer;

import com.orange.omnis.library.authentication.login.LoginActivity;
import com.orange.omnis.ui.component.LoadingLayout;

import app.auth.flow.AuthenticationState;
import w.p.u_2;

/**
 * {@link u_2} that shows the loading layout while the authentication is connecting.
 */
public final class LoadingStateObserver implements u_2 {
    /**
     * [LoginActivity]
     */
    public final LoginActivity activity;

    public LoadingStateObserver(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(final Object value) {
        final LoginActivity activity = this.activity;
        final AuthenticationState it = (AuthenticationState) value;
        z.u.c.i.f(activity, "this$0");
        // Only the Connecting state shows the loader. Every other state leaves the loading layout
        // unchanged here.
        if (it instanceof AuthenticationState.Connecting) {
            final LoadingLayout lLoading = activity.getBinding().lLoading;
            z.u.c.i.e(lLoading, "binding.lLoading");
            // Shows the loader with its default arguments.
            LoadingLayout.show$default(lLoading, null, 1);
        }
    }
}
