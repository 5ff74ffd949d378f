/*
 * Watches the authentication status and fades in the activity's loading layout whenever the status
 * is Connecting. Every other status, including null, is ignored here. The fade-out is done by
 * DashboardDisplayableObserver once the dashboard becomes displayable.
 */
package app.login.observer;

import com.orange.omnis.library.authentication.login.LoginActivity;
import com.orange.omnis.ui.component.LoadingLayout;

import app.auth.flow.AuthenticationStatus;
import androidx.lifecycle.Observer;

/**
 * {@link u_2} that shows the loading layout while the authentication is connecting.
 */
public final class LoadingStateObserver implements Observer<Object> {
    /**
     * [LoginActivity]
     */
    public final LoginActivity activity;

    public LoadingStateObserver(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object value) {
        final LoginActivity activity = this.activity;
        final AuthenticationStatus it = (AuthenticationStatus) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // instanceof is false for null, so a null status does nothing.
        if (it instanceof AuthenticationStatus.Connecting) {
            final LoadingLayout lLoading = activity.getBinding().lLoading;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lLoading, "binding.lLoading");
            // No end listener is needed; the layout only has to become visible.
            lLoading.fadeIn(null);
        }
    }
}
