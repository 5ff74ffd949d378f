package app.core.ui.module;

import app.scanner.CardScanner;

/**
 * resources must be set before releaseResources is called, because it is read without a null
 * check.
 */
public final class ResourceReleaser {
    public static CardScanner resources;

    public static void releaseResources() {
        CardScanner cardScanner = resources;
        e.j.a.c.o.a detector = cardScanner.detector;
        if (detector != null) {
            detector.b();
            e.j.a.c.o.a lockedDetector = cardScanner.detector;
            // The second release and the processor teardown run while holding the detector's lock.
            synchronized (lockedDetector.b) {
                lockedDetector.b();
                e.j.a.c.o.a.a_2 processor = lockedDetector.m;
                processor.a.b();
                processor.a = null;
            }
        }
    }
}
