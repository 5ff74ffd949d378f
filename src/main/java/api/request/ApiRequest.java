/*
 * Holds the HTTP method, target URL, headers and body of one API call. Subclasses build their URL
 * and body in static helpers and pass them to one of these constructors. Equality and hashing both
 * come from toString, so requests compare by URL, plus the JSON body for POST or the file for PUT.
 */
package api.request;

import com.norlenor.NorleNor;

import integration.check.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

public class ApiRequest {

    public final Logger log = new Logger(getClass());

    public HttpMethod method;

    public URL url;

    public RequestHeaders headers;

    public RequestBody body;

    public HttpURLConnection connection;

    /**
     * Headers are built fresh from the mode here, so they carry the default JSON content type.
     */
    public ApiRequest(NorleNor.ApiMode apiMode, HttpMethod method, URL url, RequestBody body) {
        this.method = method;
        this.url = url;
        this.headers = new RequestHeaders(apiMode);
        this.body = body;
    }

    /**
     * Takes prebuilt headers so a caller can change them first, as the heap dump chunk upload does
     * with its content type.
     */
    public ApiRequest(HttpMethod method, URL url, RequestHeaders headers, RequestBody body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiRequest)) {
            return false;
        }
        ApiRequest apiRequest = (ApiRequest) o;
        // Method and headers are not compared directly, so two GET requests to the same URL are
        // equal whatever their headers.
        return toString().equals(apiRequest.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        if (method.equals(HttpMethod.POST)) {
            sb.append(body.json);
        }
        if (method.equals(HttpMethod.PUT)) {
            sb.append(body.file);
        }

        return sb.toString();
    }
}
