/*
 * Builds a POST that registers a test device, with a JSON body nesting the given token and the
 * configured device id under user_test_device.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import integration.check.Logger;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistrationRequest extends ApiRequest {

    public static final Logger logger = new Logger(DeviceRegistrationRequest.class);

    public DeviceRegistrationRequest(NorleNor.ApiMode apiMode, String token, URL url) {
        super(HttpMethod.POST, url, new RequestHeaders(apiMode), new RequestBody(buildBody(token)));
    }

    /**
     * The inner object is filled first and attached last, so any failure leaves an empty top-level
     * object. For token "abc", the body is {"user_test_device":{"token":"abc","dvId":<device
     * id>}}.
     */
    private static JSONObject buildBody(String token) {

        JSONObject src = new JSONObject();

        try {
            JSONObject test = new JSONObject();
            test.put("token", token);
            test.put("dvId", Configuration.getDeviceId());

            src.put("user_test_device", test);
        } catch (Exception e) {
            logger.error("Problem in creating JSON content for registering device", e);
        }

        return src;
    }
}
