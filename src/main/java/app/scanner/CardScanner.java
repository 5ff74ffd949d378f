package app.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;

import com.orange.omnis.topup.scan.ScanScratchCardActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.text.TextRecognizer;

public class CardScanner {
    public SurfaceView surfaceView;
    public CameraSource detector;
    public Context context;
    public ScanCallback callback;

    // Creates the text recognizer and, once its dependencies are available, the camera source feeding it.
    public CardScanner(Context context, SurfaceView surfaceView, ScanCallback callback, int minLength, int maxLength) {
        this.surfaceView = surfaceView;
        this.callback = callback;
        this.context = context;

        TextRecognizer mTextRecognizer = new TextRecognizer.Builder(context).build();
        TextDetectionProcessor processor = new TextDetectionProcessor(context, minLength, maxLength, callback);
        // Set the processor while holding the recognizer's lock
        synchronized(mTextRecognizer) {
            mTextRecognizer.setProcessor(processor);
        }

        // When the recognizer is not operational, no camera source is built and detector stays null. Registering
        // a null receiver only returns the current sticky storage-low broadcast. So code 2 is sent
        // while storage is low, and 1 otherwise.
        boolean hasWork = mTextRecognizer.isOperational();
        if (!hasWork) {
            Log.w("Detector", "Detector dependencies are not yet available.");
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = context.registerReceiver(null, lowstorageFilter) != null;
            if (hasLowStorage) {
                ((ScanScratchCardActivity) callback).onScannerError(2);
            }
            else {
                ((ScanScratchCardActivity) callback).onScannerError(1);
            }
        } else {
            // Configure the camera source that feeds frames to the recognizer
            CameraSource.Builder cameraSource = new CameraSource.Builder(context, mTextRecognizer);
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            // detector is assigned only in this branch, after the context check, so a constructed
            // scanner may still hold a null detector.
            cameraSource.setFacing(CameraSource.CAMERA_FACING_BACK);
            cameraSource.setRequestedPreviewSize(1280, 1024);
            cameraSource.setRequestedFps(15.0F);
            cameraSource.setAutoFocusEnabled(true);
            cameraSource.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            detector = cameraSource.build();
        }
    }
}
