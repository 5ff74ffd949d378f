package com.orange.omnis.topup.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.orange.myorange.ocd.R;

import app.core.ui.module.ResourceReleaser;
import app.scanner.CardScanner;
import app.scanner.ScanCallback;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.images.Size;

import java.io.IOException;

import androidx.appcompat.app.AppCompatActivity;

public final class ScanScratchCardActivity extends AppCompatActivity implements
    ScanCallback, SurfaceHolder.Callback
{
    /** Log tag. */
    private static final String  TAG                         = "ScanScratchCardActivity";

    public ScanBox scanBox;

    /**
     * Set the preview size in the scan box
     *
     * @param width  the width of the preview
     * @param height the height of the preview
     */
    public void setPreviewSize (final int width, final int height)
    {
        // surfaceCreated passes sizes already swapped for the current orientation, and
        // ScanBox.onDraw derives its scale factors from them.
        scanBox.previewWidth = width;
        scanBox.previewHeight = height;
    }

    /**
     * Check if the ocr text is in the scan box and display it
     *
     * @param text the ocr text
     * @param pos  the text rectangular position
     */
    public void updateCaptureState (final String text, final Rect pos)
    {
        // text must not be null, because it is compared with equalsIgnoreCase. pos is in preview
        // coordinates and is scaled to the screen here, then checked against the frame as onDraw
        // last drew it.
        final ScanBox box = scanBox;
        if (pos != null)
        {
            // the text rectangle, scaled to the screen, has to lie inside the capture frame
            if (pos.left * box.scaleX >= box.centerX - box.halfWidth && pos.right * box.scaleX <= box.centerX + box.halfWidth)
            {
                if (pos.top * box.scaleY >= box.centerY - box.halfHeight && pos.bottom * box.scaleY <= box.centerY + box.halfHeight)
                {
                    // Only a change of text triggers a redraw. The same text seen again returns
                    // without work.
                    if (!text.equalsIgnoreCase(box.scannedText))
                    {
                        // store the captured text
                        box.scannedText = text;
                        // update the scan box
                        box.postInvalidate();
                    }
                    return;
                }
            }
        }
        // Text outside the frame clears the capture only when it is the text currently shown, or
        // the "none" marker. Other text out of frame leaves a held capture in place.
        if (text.equalsIgnoreCase("none") || text.equalsIgnoreCase(box.scannedText))
        {
            box.scannedText = "none";
            // Unlike invalidate, postInvalidate may be called from a non-UI thread.
            box.postInvalidate();
        }
    }

    /**
     * Gets invoked if the CardScanner could not properly initialize
     *
     * @param error the error code
     */
    public void onScannerError (final int error)
    {
        // The scanner is released before the activity finishes, whatever the error code.
        ResourceReleaser.releaseResources();
        getIntent();

        switch (error)
        {
            // Code 2 gets the storage message. Every other code, including the 1 sent from
            // surfaceCreated, gets the camera message.
            case 2:
                Toast.makeText(getApplicationContext(), "Error Low storage", Toast.LENGTH_LONG).show();
                break;

            default:
                Toast.makeText(getApplicationContext(), "Error Camera", Toast.LENGTH_LONG).show();
        }

        finish();
    }

    /** Handles onBackPressed event */
    @Override
    public void onBackPressed()
    {
        Log.d(TAG, "onBackPressed");

        // super.onBackPressed is not called, and finish runs without setResult, so the caller
        // receives RESULT_CANCELED.
        ResourceReleaser.releaseResources();

        finish();
    }

    /**
     * Instantiates all external resources that this module needs.
     *
     * @param savedInstanceState The saved state passed by the system when this activity has to be recreated
     */
    @SuppressLint ("SourceLockedOrientationActivity")
    @Override
    public void onCreate (final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fill activities views
        setContentView(R.layout.topup_ocr_capture);

        // Bind surface view
        final SurfaceView capturePreview = (SurfaceView) findViewById(R.id.surfaceView);
        surfaceHolder = capturePreview.getHolder();
        surfaceHolder.addCallback(this);

        // Bind the scan box overlay
        scanBox = (ScanBox) findViewById(R.id.scanBox);

        final Intent      intent = getIntent();
        // Defaults to 1 when the extra is absent. The same count is passed for both length
        // arguments of CardScanner.
        final int         length = intent.getIntExtra("digits_count", 1);

        gestureDetector = new GestureDetector(this, new SingleTapListener());

        // surfaceCreated reads the scanner back from ResourceReleaser.resources, so it has to be
        // stored here before the surface is created.
        ResourceReleaser.resources = new CardScanner(this, capturePreview, this, length, length);

        // lock the orientation to portrait when the availability check does not succeed
        final Object ignored = GoogleApiAvailability.getInstance();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps reach SingleTapListener first. The default handling runs only when the detector
        // does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated (final SurfaceHolder holder)
    {
        final CardScanner scanner = ResourceReleaser.resources;
        try
        {
            // The camera starts on the scanner's own SurfaceView holder, not on the holder passed
            // in.
            scanner.detector.start(scanner.surfaceView.getHolder());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            ((ScanScratchCardActivity) scanner.callback).onScannerError(1);
            // No camera started, so there is no preview size to read: the screen is closing.
            return;
        }

        // set the preview size in the scan box
        final Size previewSize = scanner.detector.getPreviewSize();

        // In portrait the smaller preview dimension becomes the width, to match the canvas. For
        // example, a 1280x720 preview is set as 720 wide and 1280 high in portrait, and as 1280
        // wide and 720 high in landscape.
        final int        minDimension = Math.min(previewSize.getWidth(), previewSize.getHeight());
        final int        maxDimension = Math.max(previewSize.getWidth(), previewSize.getHeight());

        final Context viewContext  = scanner.context;
        final Configuration config = viewContext.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            ((ScanScratchCardActivity) scanner.callback).setPreviewSize(minDimension, maxDimension);
        }
        else
        {
            ((ScanScratchCardActivity) scanner.callback).setPreviewSize(maxDimension, minDimension);
        }
    }

    @Override
    public void surfaceChanged (final SurfaceHolder holder, final int format, final int width, final int height)
    {
    }

    @Override
    public void surfaceDestroyed (final SurfaceHolder holder)
    {
        // The camera stops with the preview (pause, rotation); surfaceCreated starts it again.
        final CardScanner scanner = ResourceReleaser.resources;
        if (scanner != null && scanner.callback == this && scanner.detector != null)
        {
            scanner.detector.stop();
        }
    }

    @Override
    protected void onDestroy ()
    {
        // However the screen closes, its scanner is released, unless back or a tap already did.
        if (ResourceReleaser.resources != null && ResourceReleaser.resources.callback == this)
        {
            ResourceReleaser.releaseResources();
        }
        super.onDestroy();
    }

        /** interface controls */
    public SurfaceHolder surfaceHolder;

    public GestureDetector gestureDetector;

    /**
     * Listener for touch events.
     */
    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The tap is consumed whenever a non-null text is held, even an empty one.
            boolean isSingleTapDone = false;

            // Check if the ocr text is displayed in the scan box
            if (!scanBox.scannedText.equalsIgnoreCase("none")) {

                // Get the ocr text
                final String ocrText = scanBox.getText();
                isSingleTapDone = ocrText != null;

                if (!TextUtils.isEmpty(ocrText)) {

                    Log.d(TAG, "text data is being capture ! " + ocrText);

                    // The scanner is released before the result is set and the activity finishes.
                    ResourceReleaser.releaseResources();

                    // The launching intent is reused as the result data, so its extras, such as
                    // digits_count, come back with the code.
                    final Intent data = getIntent();
                    data.putExtra("SCAN_SCRATCH_CARD_CODE", ocrText);
                    setResult(RESULT_OK, data);
                    finish();
                }
                else {
                    Log.d(TAG, "text data is null");
                }
            }
            else {
               Log.d(TAG, "no text detected");
            }

            return isSingleTapDone || super.onSingleTapConfirmed(e);
        }
    }


}
