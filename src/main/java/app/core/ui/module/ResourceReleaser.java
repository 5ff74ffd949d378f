package app.core.ui.module;

import app.scanner.CardScanner;

import com.google.android.gms.vision.CameraSource;

/**
 * resources must be set before releaseResources is called, because it is read without a null
 * check.
 */
public final class ResourceReleaser {
    public static CardScanner resources;

    public static void releaseResources() {
        CardScanner cardScanner = resources;
        CameraSource detector = cardScanner.detector;
        if (detector != null) {
            detector.stop();
            CameraSource lockedDetector = cardScanner.detector;
            // release() stops the camera again and releases the text detector, holding the camera
            // source's lock.
            lockedDetector.release();
        }
    }
}
