/*
 * Builds a POST that registers a push token. The flat JSON body holds app and device identifiers,
 * the token, the notification consent and an optional provider.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import integration.check.Logger;
import push.notification.PushProvider;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrationRequest extends ApiRequest {

    public static final Logger logger = new Logger(PushRegistrationRequest.class);

    public PushRegistrationRequest(NorleNor.ApiMode apiMode, String newToken, boolean acceptNotifications, URL url, PushProvider pushType) {
        super(apiMode, HttpMethod.POST, url, new RequestBody(buildBody(newToken, acceptNotifications, pushType)));
    }


    private static JSONObject buildBody(String newToken, boolean acceptPushNotification, PushProvider pushType) {
        JSONObject src = new JSONObject();

        try {
            src.put("FAID", Configuration.getApiKey());
            src.put("deviceId", Configuration.getDeviceId());
            src.put("bundleId", Configuration.getPackageName());
            src.put("deviceToken", newToken);
            // One flag fills all three consent fields, so true sends acceptBadge, acceptSound and
            // acceptAlert all true; they cannot differ.
            src.put("acceptBadge", acceptPushNotification);
            src.put("acceptSound", acceptPushNotification);
            src.put("acceptAlert", acceptPushNotification);
            src.put("sdkPlatform", "Android");

            // Without a provider, the pushType key is left out rather than sent as null.
            if (pushType != null) {
                src.put("pushType", pushType.value);
            }
        } catch (JSONException je) {
            // On failure the partly filled object is still returned and sent.
            logger.log(" cannot format configuration JSon", NorleNor.Severity.Error);
        }

        return src;
    }

}
