package mitanix.net.request;

import app.DimensUtil;

import com.mitanix.volley.NetworkResponse;
import com.mitanix.volley.ParseError;
import com.mitanix.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A null jsonRequest becomes a null body, so the request is sent without a body.
 */
public class JsonObjectRequest extends BodyRequest<JSONObject> {

  public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
        errorListener);
  }

  /**
   * Decodes with the charset named in the response headers, or UTF-8 when none is given. A bad
   * charset or malformed JSON comes back as a ParseError response; nothing is thrown.
   */
  @Override public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    try {
      String jsonString = new String(response.data,
          DimensUtil.parseCharset(response.headers, "utf-8"));
      return new Response<JSONObject>(new JSONObject(jsonString),
          DimensUtil.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      return new Response<JSONObject>(
          new ParseError(e));
    } catch (JSONException je) {
      return new Response<JSONObject>(
          new ParseError(je));
    }
  }
}
