package app.core.ui.module;

import app.scanner.CardScanner;

import com.google.android.gms.vision.CameraSource;

/**
 * Holds the scanner of the scan screen; releaseResources stops its camera, if it has one, and
 * lets it go.
 */
public final class ResourceReleaser {
    public static CardScanner resources;

    public static void releaseResources() {
        CardScanner cardScanner = resources;
        // The scanner reports a missing text reader while it is being built, before it is held.
        if (cardScanner == null) {
            return;
        }
        CameraSource detector = cardScanner.detector;
        if (detector != null) {
            detector.stop();
            // release() stops the camera again and releases the text detector, holding the camera
            // source's lock.
            detector.release();
        }
        // Released once: a second release of the camera source would fail.
        resources = null;
    }
}
