/*
 * Handles a tap on the implicit-authentication button. It logs a start event when an analytics
 * tracker exists. On a cellular connection it starts login with the view model's authentication
 * way config; otherwise it posts an error to the view model's state flow.
 */
package app.ui.implicit;

import android.view.View;

import com.orange.myorange.ocd.R;

import analytics.AnalyticsTracker;
import analytics.AuthMethod;
import analytics.authentication.AuthenticationStartEvent;
import app.core.ApiError;
import app.ui.base.UiContextKt;

public final class ImplicitAuthClickListener implements View.OnClickListener {
    public final ImplicitAuthFragment fragment;

    @Override
    public final void onClick(View view) {
        ImplicitAuthFragment fragment = this.fragment;
        ImplicitAuthentication viewModel = fragment.getAuthentication();
        AnalyticsTracker analyticsTracker = viewModel.getAnalyticsTracker();
        // The event is logged before the network check, so it is recorded even when login is then
        // refused for lack of a cellular connection.
        if (analyticsTracker != null) {
            analyticsTracker.logEvent(new AuthenticationStartEvent(
                    UiContextKt.toNetworkType(viewModel.getNetworkManager()),
                    AuthMethod.IMPLICIT
            ));
        }
        // Implicit authentication only works over a mobile data connection
        if (viewModel.getNetworkManager().isCellular()) {
            // Login errors are reported through an ImplicitErrorObserver that wraps the same view
            // model.
            viewModel.getAuthenticationService().login(viewModel.getAuthenticationWayConfig(), new ImplicitErrorObserver(viewModel));
        } else {
            viewModel.getStateFlow().postValue(new ApiError(R.id.error_implicit_need_mobile_connection, null));
        }
    }

    public ImplicitAuthClickListener(ImplicitAuthFragment fragment) {
        this.fragment = fragment;
    }
}
