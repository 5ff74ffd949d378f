/*
 * Request that sends a JSONObject as its string body, or no body when it is null, and parses the
 * response into a JSONObject. The response text is decoded with the charset from its Content-Type
 * header, or UTF-8 by default. A bad charset or invalid JSON becomes a ParseError delivered to the
 * error listener.
 */
package mitanix.net.request;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends BodyRequest<JSONObject> {

  public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
        errorListener);
  }

  @Override public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    try {
      String jsonString = new String(response.data,
          HttpHeaderParser.parseCharset(response.headers, "utf-8"));
      return Response.success(new JSONObject(jsonString),
          HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      return Response.error(
          new ParseError(e));
    } catch (JSONException je) {
      return Response.error(
          new ParseError(je));
    }
  }
}
