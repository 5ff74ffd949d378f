// Stand-in for the bundled NorleNor SDK's deployment-settings request (SDK source not available):
// a GET of /api/deployment for this API key, like the tree's other api.request requests.
package sdk.tracking.client.core.network;

import com.dorbevex.android.internal.Configuration;
import com.norlenor.NorleNor;

import java.net.MalformedURLException;
import java.net.URL;

import api.request.ApiRequest;
import api.request.HttpMethod;

public class DeploymentRequest extends ApiRequest {
    public DeploymentRequest(NorleNor.ApiMode apiMode, URL url) {
        super(apiMode, HttpMethod.GET, withApiKey(url), null);
    }

    private static URL withApiKey(URL url) {
        try {
            return new URL(url + "?FAID=" + Configuration.getApiKey());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
