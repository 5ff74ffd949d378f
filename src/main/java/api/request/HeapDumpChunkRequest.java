/*
 * Builds a PUT request that uploads one heap dump file as raw bytes. The file's identity travels
 * in the query string: API key, platform, package, device, ISO 8601 date, checksum and file name.
 * The body wraps the File itself, and the headers switch the content type to
 * application/octet-stream. If the URL cannot be formed, the error is logged and a null URL is
 * passed on.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.util.AppUtils;
import integration.check.Logger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class HeapDumpChunkRequest extends ApiRequest {

    public static final Logger logger = new Logger(HeapDumpChunkRequest.class);

    public HeapDumpChunkRequest(NorleNor.ApiMode apiMode, URL url, Date date, String checksum, File file) {
        super(HttpMethod.PUT, buildChunkUrl(url, date, checksum, file), buildChunkHeaders(apiMode), new RequestBody(file));
    }

    private static URL buildChunkUrl(URL baseUrl, Date date, String checksum, File file) {
        URL url = null;

        // Only the file's name goes into the query, not its directory.
        String filename = file.getName();

        try {

            String strDate = AppUtils.formatIso8601(date);
            if (strDate != null) {
                // A plus in a query string is read as a space, so an offset such as +02:00 is sent
                // as %2B02:00 to keep its sign.
                strDate = strDate.replace("+", "%2B");
            }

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
                            + Configuration.getDeviceId()
                            + "&"
                            + "date"
                            + "="
                            + strDate
                            + "&"
                            + "checksum"
                            + "="
                            + checksum
                            + "&"
                            + "filename"
                            + "="
                            + filename;

            url = new URL(spec);

        }catch (MalformedURLException e) {
            logger.error("Unable to build HeapDumpChunk url", e);
        }

        return url;
    }

    private static RequestHeaders buildChunkHeaders(NorleNor.ApiMode apiMode) {
        RequestHeaders headers = new RequestHeaders(apiMode);
        // Replaces the JSON default set by the headers constructor. Setting this to null or empty
        // would drop the Content-Type header entirely.
        headers.contentType = "application/octet-stream";
        return headers;
    }
}
