/*
 * Builds a POST describing one session's environment. The API key sits at the top level, and
 * device, app, locale and network details are nested under sessionData.
 */
package api.request;

import android.os.Build;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.logger.Session;
import integration.check.Logger;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionDataRequest extends ApiRequest {

    public static final Logger logger = new Logger(SessionDataRequest.class);

    public SessionDataRequest(NorleNor.ApiMode apiMode, Session session, URL url) {
        super(apiMode, HttpMethod.POST, url, new RequestBody(buildBody(session)));
    }

    private static JSONObject buildBody(Session session) {

        JSONObject sc = new JSONObject();
        JSONObject config = new JSONObject();
        // config is attached only after every field is set, so if any put fails the body holds
        // FAID alone, without sessionData.
        try {
            sc.put("FAID", Configuration.getApiKey());

            String deviceType = Build.MANUFACTURER + " " + Build.MODEL;
            // Caps manufacturer plus model at 64 characters. A 70-character string keeps its first
            // 64; shorter ones are unchanged.
            if (deviceType.length() > 64) {
                deviceType = deviceType.substring(0, 64);
            }

            config.put("bundleId", Configuration.getPackageName());
            config.put("deviceId", Configuration.getDeviceId());
            config.put("deviceType", deviceType);
            config.put("bundleVersion", session.appVersion);
            config.put("sessionTimeout", session.sessionTimeOut);
            config.put("deviceModel", Configuration.deviceModel);
            config.put("buildNumber", session.buildNumber);
            config.put("OS", session.osVersion);
            config.put("lang", session.languageCode);
            config.put("interfaceIdiom", Configuration.getIdiom());
            // The session's own country code wins; the Configuration value is used only when the
            // session has none.
            config.put("countryCode", session.countryCode != null ? session.countryCode : Configuration.getCountryCode());
            config.put("timezone", session.timeZoneOffset);
            config.put("timezoneName", session.timeZoneName);
            config.put("sdkVersion", session.sdkVersion);
            config.put("sdkPlatform", "Android");

            config.put("MCC", session.mobileCountryCode);
            config.put("MNC", session.mobileNetworkCode);
            config.put("jailbroken", Configuration.isDeviceRooted());

            sc.put("sessionData", config);
        } catch (JSONException e) {
            logger.log(" cannot format configuration to json", NorleNor.Severity.Error);
        }

        return sc;
    }

}
