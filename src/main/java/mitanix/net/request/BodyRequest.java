/*
 * Base for requests with a string body: the body is sent as UTF-8 and labelled JSON, and the
 * parsed response goes to the listener. Subclasses supply the parsing.
 */
package mitanix.net.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

public abstract class BodyRequest<T> extends MitanixRequest<T> {

  public static final String JSON_CONTENT_TYPE =
      String.format("application/json; charset=%s", "utf-8");

  public final Response.Listener<T> listener;

  public final String body;

  public BodyRequest(int method, String url, String requestBody, Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
    body = requestBody;
  }

  @Override
  public String getPostBodyContentType() {
    return JSON_CONTENT_TYPE;
  }

  @Override
  public void deliverResponse(T response) {
    listener.onResponse(response);
  }

  @Override
  public byte[] getBody() {
    try {
      // A null body sends no body. UTF-8 is always supported by the platform, so the catch is not
      // expected to run.
      return body == null ? null : body.getBytes("utf-8");
    } catch (UnsupportedEncodingException uee) {
      VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
      return null;
    }
  }

  @Override
  public String getBodyContentType() {
    // The Content-Type Volley sends with the body, so it must match the body's encoding.
    return JSON_CONTENT_TYPE;
  }

  /**
   * Returns the same bytes as getBody(), so an override of getBody() also changes what this returns.
   */
  @Override
  public byte[] getPostBody() {
    return getBody();
  }
}
