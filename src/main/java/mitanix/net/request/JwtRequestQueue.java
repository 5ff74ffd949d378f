package mitanix.net.request;

import app.chat.ui.ChatManager;
import app.chat.ui.Mitanix;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Stamps the current JWT on each MitanixRequest as it is added, so requests that were held back and
 * sent later carry the latest token.
 */
public final class JwtRequestQueue extends RequestQueue {

  public final RequestContext contextHolder;

  public JwtRequestQueue(Cache cache, Network network, int threadPoolSize,
      RequestContext contextHolder) {
    super(cache, network, threadPoolSize);
    this.contextHolder = contextHolder;
  }

  @Override
  public <T> Request<T> add(Request<T> request) {
    // contextHolder must be a ChatManager.ChatContext. Any other RequestContext fails this cast.
    Mitanix dmlCore = ((ChatManager.ChatContext) contextHolder).chatManager.chatSession;
    Mitanix.Callbacks callbacks = dmlCore.callbacks;

    if (request instanceof MitanixRequest) {
      MitanixRequest<T> mitanixRequest = (MitanixRequest<T>) request;
      String jwt = dmlCore.getJwt();
      // When no JWT is set, the header is left out rather than sent empty.
      if (null != jwt) {
        mitanixRequest.putHeader("X-DML-JWT", jwt);
      }
    }

    super.add(request);
    return request;
  }
}
