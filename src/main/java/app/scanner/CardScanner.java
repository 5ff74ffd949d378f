package app.scanner;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.view.SurfaceView;

import com.orange.omnis.topup.scan.ScanScratchCardActivity;

import e.j.a.c.i.m.m;
import e.j.a.c.i.m.n;

public class CardScanner {
    public SurfaceView surfaceView;
    public e.j.a.c.o.a detector;
    public Context context;
    public ScanCallback callback;

    // Creates the text recognizer and, once its dependencies are available, the camera source feeding it.
    public CardScanner(Context context, SurfaceView surfaceView, ScanCallback callback, int minLength, int maxLength) {
        this.surfaceView = surfaceView;
        this.callback = callback;
        this.context = context;

        m options = new m();
        n t = new n(context, options);
        e.j.a.c.o.e.b mTextRecognizer = new e.j.a.c.o.e.b(t, null);
        TextDetectionProcessor processor = new TextDetectionProcessor(context, minLength, maxLength, callback);
        // Set the processor while holding the recognizer's lock
        synchronized(mTextRecognizer.a) {
            mTextRecognizer.b = processor;
        }

        // When c.b() returns null, no camera source is built and detector stays null. Registering
        // a null receiver only returns the current sticky storage-low broadcast. So code 2 is sent
        // while storage is low, and 1 otherwise.
        boolean hasWork = mTextRecognizer.c.b() != null;
        if (!hasWork) {
            Log.w("Detector", "Detector dependencies are not yet available.");
            IntentFilter lowstorageFilter = new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW");
            boolean hasLowStorage = context.registerReceiver(null, lowstorageFilter) != null;
            if (hasLowStorage) {
                ((ScanScratchCardActivity) callback).onDetectorUnavailable(2);
            }
            else {
                ((ScanScratchCardActivity) callback).onDetectorUnavailable(1);
            }
        } else {
            // Configure the camera source that feeds frames to the recognizer
            e.j.a.c.o.a cameraSource = new e.j.a.c.o.a(null);
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            // detector is assigned only in this branch, after the context check, so a constructed
            // scanner may still hold a null detector.
            cameraSource.a = context;
            cameraSource.d = 0;
            cameraSource.h = 1280;
            cameraSource.i = 1024;
            cameraSource.g = 15.0F;
            cameraSource.j = true;
            cameraSource.k = "continuous-video";
            cameraSource.m = cameraSource.new a_2(mTextRecognizer);
            detector = cameraSource;
        }
    }
}
