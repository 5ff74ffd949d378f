package app.push.token;

import android.content.Context;
import android.text.TextUtils;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.core2.UrlManager;
import api.request.PushRegistrationRequest;
import api.request.ServerUploader;
import api.request.TypedPayload;
import app.pending.PendingSyncHandler;
import push.notification.PushProvider;
import integration.check.Logger;

import java.net.URL;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the current token and opt-in flag; registerToken does nothing until token is set.
 */
public class PushTokenManager {

    public final Logger logger = new Logger(PushTokenManager.class);

    // The context where the push token manager features works
    public final Context context;

    // The component in charge of sending data to server
    public final ServerUploader client;

    // Flag to indicate push notification status
    public boolean enabled;

    // Date of notification registration
    public Date lastSentDate;

    // The last sent token
    public String lastSentToken;

    // The push token can be null in case of initialization
    public String token;

    // The push token type can be null in case of initialization
    public PushProvider tokenType;

    public PushTokenManager(Context context, ServerUploader client) {
        this.context = context;
        this.client = client;
        // Starts from the stored opt-in state, which registerToken sends along with the token.
        this.enabled = Configuration.isOptedInToNotifications();
    }

    /**
     * Only non-empty tokens reach the handler. Null or empty is logged with failMessage as prefix,
     * so callers end it with ": " before "token is empty".
     */
    public static void sendToken(PushTokenManager manager, String token, PushProvider provider,
                                 PendingSyncHandler pendingSyncHandler, String failMessage) {
        if (!TextUtils.isEmpty(token)) {
            pendingSyncHandler.setUserInfo(token, provider);
        } else {
            manager.logger.log(failMessage + "token is empty", NorleNor.Severity.Error);
        }
    }

    /**
     * Call the web service to send notification preference/token to the server
     *
     * @return succeeded
     */
    public boolean registerToken() {
        // do not register without token
        if (token == null) return false;
        boolean result = false;
        // call webService to register token
        NorleNor.ApiMode apiMode = client.apiMode;
        UrlManager urlManager = client.urlManager;
        URL url;
        synchronized (urlManager) {
            url = urlManager.buildUrl("/api/notification");
        }
        PushRegistrationRequest request = new PushRegistrationRequest(apiMode, token, enabled, url, tokenType);
        // A null response, a null payload, or a missing or non-boolean "success" all leave result
        // false, so the call reports failure.
        TypedPayload response = (TypedPayload.JsonPayload) client.requestExecutor.executeRequest(request);
        if (response != null) {
            JSONObject json = (JSONObject) response.payload;
            if (json != null) {
                try {
                    result = json.getBoolean("success");
                } catch (JSONException e) {
                    ServerUploader.logger.error("Cannot read JSON result for Notification token", e);
                }
            }
        }
        // On success: flag as registered
        if (result) {
            lastSentDate = new Date();
            lastSentToken = token;
        }
        return result;
    }
}
