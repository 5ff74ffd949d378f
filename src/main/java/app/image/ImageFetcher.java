package app.image;

import com.android.volley.VolleyError;

import app.chat.support.ImageCache;
import com.android.volley.RequestQueue;

@SuppressWarnings("javadoc")
public class ImageFetcher {
	

	/*
	* Définit le fetcher d'images
	*/

	/**
	* Constructeur. Configure le téléchargeur et l'emplacement de stockage de l'image.
	* @param cfg : Le RequestConfig à utiliser
	* @param c : La file de requêtes
	* @param keyProv : Le cache d'images
	*/
	public ImageFetcher(RequestConfig cfg, RequestQueue c, Cache keyProv) {
		config = cfg;
		requestQueue = c;
		imageCache = keyProv;
	}

	
	public RequestConfig config;
	public RequestQueue requestQueue;
	public Cache imageCache; 

	/**
	 * Paramètres de téléchargement d'image
	 * 
	 * 
	 */
	public static class RequestConfig {

		public RequestConfig() {}

		public RequestConfig(ImageDownloadRequest.RequestTarget l, ImageDownloadRequest.ApiProvider p) {
			listener = l;
			provider = p;
		}

		public ImageDownloadRequest.RequestTarget listener = null;
		public ImageDownloadRequest.ApiProvider provider = null;

		/**
		 * Shallow copy: the new config shares the same listener and provider objects.
		 */
		@Override
		public Object clone() {
			return new RequestConfig(listener, provider);
		}
	}

	/**
	 * Interface pour fournir des rappels sur les requetes.
	 */
	public static interface FetchCallback {
		/**
		 * Appelé si une erreur se produit pendant le téléchargement
		 */
		public void onError(VolleyError err);

		/**
		 * Appelé avec l'image trouvée, ou avec null et loading à true lorsque le téléchargement vient d'être lancé.
		 */
		public void onResult(ImageResult image, boolean loading);
	}
	
	/**
	 * Interface du cache utilisé par ImageFetcher
	 */
	public interface Cache {
	}

	/**
	 * Tente de récupérer une image.
	 * Si l'image est dans le cache, appelle onResult avec l'image et la retourne.
	 * Sinon, appelle onResult avec null et loading à true, lance le téléchargement et retourne null.
	 * 
	 * @param  urlKey Url et clé en auquel stocker le téléchargement 
	 * @param  callback Fonction à appeler lorsque la requête est traitée
	 * @return l'image du cache, ou null si elle doit être téléchargée
	 */
	public ImageResult load(final String urlKey, FetchCallback callback) {
		// A configured listener takes precedence. Otherwise each load gets its own ImageRequest
		// carrying this callback and URL.
		ImageDownloadRequest.RequestTarget realListener = null;
		if(config.listener == null)
			realListener = new ImageRequest(this, callback, urlKey);
		else
			realListener = config.listener;
		// imageCache must be an ImageCache or this cast throws ClassCastException. urlKey is both
		// the cache key and the download URL.
		ImageResult inside = (ImageResult) ((ImageCache) imageCache).lookup(urlKey);
		
		if(inside != null) {
			// A cache hit reports loading=false and returns the image at once, with no request
			// queued.
			callback.onResult(inside, false);
			return inside;
		}
		else
		{
			// The caller hears loading=true before the request is queued. The final outcome
			// arrives later through onResult or onError.
			callback.onResult(null, true);
			ImageDownloadRequest req = new ImageDownloadRequest(urlKey, realListener, config.provider);
			requestQueue.add(req.request);	
		}
		return null;
	}
	
}
