package app.ui.mobileconnect;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.authentication.ui.mobileconnect.MobileConnectAuthenticationActivity;

import analytics.AnalyticsTracker;
import analytics.AuthMethod;
import analytics.authentication.AuthenticationStartEvent;
import app.lib.core.authentication.ui.ways.mobileconnect.MobileConnectWebViewModel.MobileConnectResult;
import app.lib.core.authentication.ui.ways.mobileconnect.MobileConnectWebViewModel.MobileConnectResult.MobileConnectError;
import app.lib.core.authentication.ui.ways.mobileconnect.MobileConnectWebViewModel.MobileConnectResult.MobileConnectSuccess;
import app.config.AuthenticationWayConfig;
import app.core.ApiError;
import app.lib.core.livedata.LiveDataExtensionsKt;
import app.lib.core.ui.NetworkExtensionsKt;

import w.p.u_2;

/**
 * Handles the Mobile Connect web result. The activity is finished after both an error and a
 * success.
 */
public final class MobileConnectObserver implements u_2 {
    public final MobileConnectViewModel host;
    public final MobileConnectAuthenticationActivity activity;

    @Override
    public final void c(Object o) {
        MobileConnectViewModel host = this.host;
        MobileConnectAuthenticationActivity activity = this.activity;
        // Anything posted that is not a MobileConnectResult fails this cast. Results that are
        // neither an error nor a success do nothing.
        MobileConnectResult result = (MobileConnectResult) o;
        if (result instanceof MobileConnectError) {
            // Map the error reported by the web flow to the message shown to the user
            int errorKey = ((MobileConnectError) result).error.key;
            if (errorKey == R.id.error_unauthorized_user) {
                host.postError(new ApiError(R.id.error_connect_access_denied, null, 2));
            } else if (errorKey == R.id.error_invalid_parameters_format) {
                host.postError(new ApiError(R.id.error_connect_url_not_found, null, 2));
            } else {
                // Every other key gets the generic message.
                host.postError(new ApiError(R.id.error_connect_generic, null, 2));
            }
            // Errors also close the activity; the message is shown through host state.
            activity.finish();
        } else if (result instanceof MobileConnectSuccess) {
            AuthenticationWayConfig config = ((MobileConnectSuccess) result).config;
            // The cleaned URL is reset before authentication starts.
            LiveDataExtensionsKt.setValue(host.urlState.cleanUrl, null);
            AnalyticsTracker callback = host.callback;
            // Logging is optional, and authentication runs even without a tracker.
            if (callback != null) {
                callback.logEvent(new AuthenticationStartEvent(
                        NetworkExtensionsKt.toNetworkType(host.networkManager),
                        AuthMethod.MOBILE_CONNECT
                ));
            }
            // Errors are reported to host, not to the activity, which is finished right after this
            // call.
            host.authenticationService.authenticate(config, new MobileConnectErrorObserver(host));
            activity.finish();
        }
    }

    public MobileConnectObserver(MobileConnectViewModel host, MobileConnectAuthenticationActivity activity) {
        this.host = host;
        this.activity = activity;
    }

}
