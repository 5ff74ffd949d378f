/*
 * Request whose response is the raw body bytes, passed unparsed to the listener. Cache headers are
 * still parsed for Volley. It inherits the shared default headers.
 */
package mitanix.net.request;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class BinaryRequest extends MitanixRequest<byte[]> {
  public final Response.Listener<byte[]> listener;

  public BinaryRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
  }

  @Override public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
      return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
  }

  @Override
  public void deliverResponse(byte[] response) {
      listener.onResponse(response);
  }
}
