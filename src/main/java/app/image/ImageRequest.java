/*
 * Carries one load's fetcher, callback and url; ImageDownloadRequest casts its target to this type
 * to report results.
 */
package app.image;

public class ImageRequest implements ImageDownloadRequest.RequestTarget {

	public final ImageFetcher fetcher;
	public final ImageFetcher.FetchCallback callback;
	public final String url;

	public ImageRequest(ImageFetcher imageFetcher, ImageFetcher.FetchCallback cb, String u) {
		fetcher = imageFetcher;
		callback = cb;
		url = u;
	}
}
