/*
 * When the signal is true and the configured authentication type is NoneAuthenticationType, starts
 * browser authentication through the fragment's authentication contract.
 */
package app.dashboard;

import app.config.AuthenticationConfiguration;
import app.config.AuthenticationType;
import app.config.NoneAuthenticationType;

public final class BrowserAuthObserver implements androidx.lifecycle.Observer {
    public final DashboardFragment fragment;

    public BrowserAuthObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object o) {
        DashboardFragment dashboardFragment = this.fragment;
        Boolean bool = (Boolean) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "isBrowserAuthNecessary");
        // A false value leaves everything as it is.
        if (bool.booleanValue()) {
            AuthenticationConfiguration authenticationConfiguration = dashboardFragment.getOmnisConfiguration().getAuthenticationConfiguration();
            AuthenticationType type = authenticationConfiguration == null ? null : authenticationConfiguration.getType();
            // Any other type clears type, so nothing launches. A missing configuration also stops
            // here: it gives a null type, which fails the instanceof check.
            if (!(type instanceof NoneAuthenticationType)) {
                type = null;
            }
            if (type != null) {
                // The sign-in area's contract starts the browser authentication.
                if (dashboardFragment.getActivity() instanceof app.ui.base.BaseActivity) {
                    // The host activity must be a BaseActivity; otherwise the launch is skipped
                    // without any error.
                    dashboardFragment.getAuthenticationUiContract().launch((app.ui.base.BaseActivity) dashboardFragment.getActivity(), 0, false);
                }
            }
        }
    }
}
