/*
 * Builds a GET request to a heap dump endpoint, identifying the app and device by API key,
 * platform, package and device id in the query string. An optional date is appended last. A
 * malformed URL is logged and passed on as null.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.util.AppUtils;
import integration.check.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class HeapDumpRequest extends ApiRequest {

    public static final Logger logger = new Logger(HeapDumpRequest.class);

    public HeapDumpRequest(NorleNor.ApiMode apiMode, URL url, Date date) {
        super(apiMode, HttpMethod.GET, buildHeapDumpUrl(url, date), null);
    }

    private static URL buildHeapDumpUrl(URL baseUrl, Date date) {
        URL url = null;

        try {
            String spec =
                    baseUrl
                            + "?"
                            + "FAID" // API_KEY
                            + "="
                            + Configuration.getApiKey()
                            + "&"
                            + "sdkPlatform"
                            + "="
                            + "Android"
                            + "&"
                            + "bundleId"
                            + "="
                            + Configuration.getPackageName()
                            + "&"
                            + "deviceId"
                            + "="
                            + Configuration.getDeviceId();

            // The date is optional. With a null date, or a null result from the formatter, the URL
            // ends after deviceId.
            if (date != null) {
                String strDate = AppUtils.formatIso8601(date);
                if (strDate != null) {
                    // As in the chunk upload, the + of the offset becomes %2B so it is not read as
                    // a space.
                    spec += "&date=" + strDate.replace("+", "%2B");
                }
            }

            url = new URL(spec);
            
        } catch (MalformedURLException e) {
            logger.error("Unable to build HeapDump url", e);
        }

        return url;
    }
}
