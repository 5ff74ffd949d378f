/*
 * Base for every chat request: headers live in a mutable map, so callers and the queue can add or
 * replace them after construction. getHeaders returns that map to Volley. Each request starts with
 * language, JSON accept and content type, charset, platform and version headers.
 */
package mitanix.net.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class MitanixRequest<T> extends Request<T> {

    public HashMap<String, String> headers = new HashMap<>();

    public MitanixRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Only the language, e.g. "en" for en_US.
        putHeader("Accept-Language", Locale.getDefault().getLanguage().replace("_", "-"));
        putHeader("Accept", "application/json");
        putHeader("Accept-Charset", "utf-8");
        putHeader("Content-Type", "application/json");
        putHeader("X-Mitanix-Platform", "android");
        putHeader("X-Mitanix-Version", "2.0.3");
    }

    public void putHeader(String key, String value) {
        if (headers == null) headers = new HashMap<>();
        headers.put(key, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        if (headers == null) headers = new HashMap<>();

        return headers;
    }
}
