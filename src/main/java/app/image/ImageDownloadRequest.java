package app.image;

import com.android.volley.VolleyError;

import app.chat.support.ImageCache;
import app.chat.ui.ChatManager;
import com.android.volley.Request;
import com.android.volley.Response;
import mitanix.net.request.BinaryRequest;

import java.util.HashMap;
import java.util.Map;

public class ImageDownloadRequest {
	public static interface ApiProvider {}
	

	/*
	* Enveloppe une requête Volley de téléchargement d'image, avec rappels vers la cible.
	*/

	public static interface RequestTarget {}
	
	public RequestTarget target;
	public ApiProvider provider;
	public BinaryRequest request;

	/**
	 * Builds the request but does not queue it; the caller enqueues request.
	 */
	public ImageDownloadRequest(final String url, RequestTarget t, ApiProvider p) {
		// init variables
		target = t;
		provider = p;
		
		// create request
		request = new BinaryRequest(Request.Method.GET,
				url,
				new Response.Listener<byte[]>() {
					@Override public void onResponse(byte[] bytes) {
						if(target != null) {
							// Keeps the raw bytes next to the decoded bitmap so the format comes
							// from the data. The callback fires before the result is cached.
							ImageResult result = new ImageResult(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length), bytes);
							ImageRequest req = (ImageRequest)target;
								if(req.callback != null)
									req.callback.onResult(result, false);
								((ImageCache)req.fetcher.imageCache).storeResult(req.url, result);
						}
					}
				},
				new Response.ErrorListener() {
					@Override public void onErrorResponse(VolleyError error) {
						if(target != null) {
							ImageRequest req = (ImageRequest)target;
							if(req.callback != null)
								req.callback.onError(error);	
						}
					}
				}
			) { 
				@Override
				public Map<String, String> getHeaders() {
					// Without a provider, or for a url off the chat server, no extra headers are
					// sent. A provider must be a ChatManager.HeaderProvider.
					if(provider != null && app.chat.ui.Mitanix.isInitialized() && app.chat.ui.Mitanix.getInstance().onChatServer(url)) {
						return ((ChatManager.HeaderProvider)provider).getHeaders();
					}
					else
						return new HashMap<String, String>();
				}
		};
	}
}
