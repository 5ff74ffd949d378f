/*
 * Holds the API context and content type of a request and turns them into a header map.
 */
package api.request;

import com.norlenor.NorleNor;

import java.util.HashMap;

/**
 * Represents the headers attached to all API requests
 */
public class RequestHeaders {
    public String apiContext;
    public String contentType;

    public RequestHeaders(NorleNor.ApiMode apiMode) {
        this.apiContext = apiMode.getName();
        this.contentType = "application/json";
    }

    /**
     * Builds a new map on every call. Accept is always application/json, apicontext is added only
     * when non-empty, and Content-Type only when neither null nor empty.
     */
    public HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Accept", "application/json");

        if (!apiContext.isEmpty()) {
            headers.put("apicontext", apiContext);
        }

        if(contentType != null && !contentType.isEmpty()) {
            headers.put("Content-Type", contentType);
        }

        return headers;
    }

}
