/*
 * Builds a POST for a personal data request. The request type picks which of two endpoints is
 * used, and the request's hash is sent as the token query parameter. The JSON body identifies the
 * app, device and request.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.core2.DataRequest;
import integration.check.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataRequest extends ApiRequest {

    public static final Logger logger = new Logger(PersonalDataRequest.class);

    public PersonalDataRequest(NorleNor.ApiMode apiMode, DataRequest dr, URL urlAccess, URL urlDelete) {
        super(HttpMethod.POST, buildPersonalDataUrl(dr, urlAccess, urlDelete), new RequestHeaders(apiMode), new RequestBody(buildBody(dr)));
    }

    /**
     * ACCESS_DATA uses the access URL and DELETE_DATA the delete URL, each as url?token=hash. Any
     * other type matches neither branch and the method returns null. It also returns null when the
     * URL is malformed, a case that only prints the stack trace.
     */
    private static URL buildPersonalDataUrl(DataRequest dr, URL urlAccessData, URL urlDeleteData) {
        URL url = null;
        try {
            if (dr.type.equals(DataRequest.RequestType.ACCESS_DATA)) {
                String spec =
                        urlAccessData
                                + "?"
                                + "token"
                                + "="
                                + dr.hash;
                url = new URL(spec);
            } else if (dr.type.equals(DataRequest.RequestType.DELETE_DATA)) {
                String spec =
                        urlDeleteData
                                + "?"
                                + "token"
                                + "="
                                + dr.hash;
                url = new URL(spec);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return url;
    }

    private static JSONObject buildBody(DataRequest dr) {
        JSONObject src = new JSONObject();

        try {
            src.put("FAID", Configuration.getApiKey());
            src.put("deviceId", Configuration.getDeviceId());
            src.put("sdkPlatform", "Android");
            // userId carries the request's requestId, and requestDate carries its createdAt value
            // as stored.
            src.put("userId", dr.requestId);
            src.put("sdkVersion", NorleNor.getSDKVersion());
            src.put("requestDate", dr.createdAt);
            src.put("packageName", Configuration.getPackageName());
        } catch (JSONException e) {
            logger.error("Problem with creating the body request.", e);
        }

        return src;
    }
}
