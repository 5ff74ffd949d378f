/*
 * Reacts to each result the MobileConnect web flow publishes. An error is mapped to one of three
 * error ids and posted on the view model. A success clears the client's state, logs a start event
 * if a tracker exists, and starts login with the returned config. Both branches then finish the
 * authentication activity; any other value, including null, is ignored.
 */
package app.ui.mobileconnect;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.authentication.ui.mobileconnect.MobileConnectAuthenticationActivity;

import analytics.AnalyticsTracker;
import analytics.AuthMethod;
import analytics.authentication.AuthenticationStartEvent;
import app.ui.mobileconnect.MobileConnectWebViewClient.MobileConnectResult;
import app.ui.mobileconnect.MobileConnectWebViewClient.MobileConnectResult.MobileConnectError;
import app.ui.mobileconnect.MobileConnectWebViewClient.MobileConnectResult.MobileConnectSuccess;
import app.config.AuthenticationWayConfig;
import app.core.ApiError;
import app.network.ExtensionsKt;
import app.ui.base.UiContextKt;

import androidx.lifecycle.Observer;

public final class MobileConnectObserver implements Observer<Object> {
    public final MobileConnectViewModel host;
    public final MobileConnectAuthenticationActivity activity;

    @Override
    public final void onChanged(Object o) {
        MobileConnectViewModel host = this.host;
        MobileConnectAuthenticationActivity activity = this.activity;
        // The cast throws ClassCastException for a non-null value that is not a
        // MobileConnectResult.
        MobileConnectResult result = (MobileConnectResult) o;
        if (result instanceof MobileConnectError) {
            // Map the error reported by the web flow to the message shown to the user
            int errorKey = ((MobileConnectError) result).getError().getKey();
            if (errorKey == R.id.error_unauthorized_user) {
                host.postError(new ApiError(R.id.error_connect_access_denied, null));
            } else if (errorKey == R.id.error_invalid_parameters_format) {
                host.postError(new ApiError(R.id.error_connect_url_not_found, null));
            } else {
                host.postError(new ApiError(R.id.error_connect_generic, null));
            }
            activity.finish();
        } else if (result instanceof MobileConnectSuccess) {
            AuthenticationWayConfig config = ((MobileConnectSuccess) result).getConfig();
            // The client state is set to null on the main thread; a null reaching this observer
            // matches neither branch and does nothing.
            ExtensionsKt.setValueOnMain(host.getMobileConnectClient().getState(), null);
            AnalyticsTracker analyticsTracker = host.getAnalyticsTracker();
            if (analyticsTracker != null) {
                analyticsTracker.logEvent(new AuthenticationStartEvent(
                        UiContextKt.toNetworkType(host.getNetworkManager()),
                        AuthMethod.MOBILE_CONNECT
                ));
            }
            // Login errors go to a MobileConnectErrorObserver bound to the same view model, and
            // the activity is finished as soon as login returns.
            host.getAuthenticationService().login(config, new MobileConnectErrorObserver(host));
            activity.finish();
        }
    }

    public MobileConnectObserver(MobileConnectViewModel host, MobileConnectAuthenticationActivity activity) {
        this.host = host;
        this.activity = activity;
    }

}
