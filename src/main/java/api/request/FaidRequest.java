/*
 * Builds a POST whose JSON body holds only the configured API key under FAID. If putting it fails,
 * the body is sent as an empty JSON object.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class FaidRequest extends ApiRequest {

    public FaidRequest(NorleNor.ApiMode apiMode, URL url) {
        super(apiMode, HttpMethod.POST, url, new RequestBody(buildBody()));
    }


    private static JSONObject buildBody() {
        JSONObject src = new JSONObject();

        try {
            src.put("FAID", Configuration.getApiKey());
        } catch (JSONException je) {
        }

        return src;
    }

}
