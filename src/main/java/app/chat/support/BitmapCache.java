/*
 * Keeps image results in an LruCache keyed by URL and bounded in bytes: an entry counts its
 * bitmap's byte count plus the length of its raw data.
 */
package app.chat.support;

import android.util.LruCache;

import app.image.ImageFetcher;
import app.image.ImageResult;

/**
 * An in-memory image cache bounded in bytes: the least recently used images go first.
 */
public class BitmapCache extends ImageCache implements ImageFetcher.Cache {
    private final LruCache<String, ImageResult> cache;

    public BitmapCache(int maxBytes) {
        // LruCache rejects a size of zero or less, so the budget is raised to at least 1.
        cache = new LruCache<String, ImageResult>(Math.max(1, maxBytes)) {
            @Override
            protected int sizeOf(String key, ImageResult value) {
                int size = 0;
                if (value.bitmap != null) size += value.bitmap.getByteCount();
                if (value.data != null) size += value.data.length;
                // Each entry counts as at least 1, even one with neither bitmap nor data.
                return Math.max(1, size);
            }
        };
    }

    @Override
    public Object lookup(String url) {
        return cache.get(url);
    }

    @Override
    public void storeResult(String url, ImageResult result) {
        // LruCache refuses null keys and values, so these are ignored.
        if (url != null && result != null) cache.put(url, result);
    }
}
