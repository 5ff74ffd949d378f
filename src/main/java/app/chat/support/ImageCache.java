package app.chat.support;

import app.image.ImageResult;

/**
 * Where the image fetcher keeps the images it downloaded, by URL.
 */
public abstract class ImageCache {
    /** The image kept for the URL, or null. */
    public abstract Object lookup(String url);

    public abstract void storeResult(String url, ImageResult result);
}
