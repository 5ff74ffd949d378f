package com.orange.omnis.topup.scan;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.orange.myorange.ocd.R;

/**
 * Overlay view that draws the capture frame of the scanner
 */
public class ScanBox extends View
{
    // this view shows the capture frame of the ocr on the canvas
    public static Paint noneBoxPaint = null;

    public static Paint captureBoxPaint = null;

    public static Paint textPaint = null;

    public Context context;

    // half height and half width of the centered capture frame
    public int halfHeight, halfWidth;

    public int centerX, centerY;

    // this is the resolution of the camera we set the camera with, before scaling
    public int previewHeight, previewWidth;

    /**
     * The marker "none" means nothing is captured. It is compared case-insensitively, so OCR text
     * reading "NONE" also shows the red frame.
     */
    public String scannedText = "none";

    // scale from preview size to screen size
    public float scaleX = 1.0f, scaleY = 1.0f;

    /**
     * Builds the three paints. They are static, so each new ScanBox replaces the paints used by
     * every instance.
     */
    public ScanBox(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        // created but not kept
        new Paint();

        this.context = context;

        // border's properties for none capture mode
        noneBoxPaint = new Paint();
        noneBoxPaint.setColor(Color.RED);
        noneBoxPaint.setStyle(Paint.Style.STROKE);
        noneBoxPaint.setStrokeWidth(10.0f);

        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16sp converted to pixels; with a scaledDensity of 3 the text is 48 px.
        float scaledSizeInPixels = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        Log.v("ScanBox", "scaledSizeInPixels : " + Float.toString(scaledSizeInPixels));
        textPaint.setTextSize(scaledSizeInPixels);

        // border's properties for captured mode
        captureBoxPaint = new Paint();
        captureBoxPaint.setColor(Color.GREEN);
        captureBoxPaint.setStyle(Paint.Style.STROKE);
        captureBoxPaint.setStrokeWidth(10.0f);
    }

    /**
     * Returns the captured text, or the "none" marker when nothing is captured.
     */
    public String getText()
    {
        return scannedText;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // get the center of the canvas
        centerX = canvas.getWidth() / 2;
        centerY = canvas.getHeight() / 2;

        // set the width size of the capture frame
        Configuration config = context.getResources().getConfiguration();
        // In portrait with a 1080 px canvas and a scaledDensity of 3, the margin is 72 px and
        // halfWidth is (1080 - 144) / 2 = 468. The frame height is always a seventh of the canvas
        // height.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            // a 24sp margin converted to pixels
            float defaultDensity = 24 * context.getResources().getDisplayMetrics().scaledDensity;
            // the frame spans the canvas width minus the margin on each side
            halfWidth = (int) (canvas.getWidth() - defaultDensity * 2) / 2;
        }
        else
        {
            // In landscape the frame spans half the canvas width, e.g. a 2160 px canvas gives a
            // halfWidth of 540.
            halfWidth = canvas.getWidth() / 4;
        }
        // set the height size of the capture frame
        halfHeight = canvas.getHeight() / 14;

        // ratio between the canvas size and the camera preview size
        scaleX = (float) canvas.getWidth() / (float) previewWidth;
        // Until the preview size is set, both sizes are 0 and the float division gives Infinity
        // rather than throwing. Example: a 1080 px canvas over a 720 px preview gives 1.5.
        scaleY = (float) canvas.getHeight() / (float) previewHeight;

        // draw the ocr cursor
        if (scannedText.equalsIgnoreCase("none"))
        {
            // no text captured
            canvas.drawRect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight, noneBoxPaint);
        }
        else
        {
            // text captured
            canvas.drawRect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight, captureBoxPaint);

            // The text sits 210 raw pixels below the center; this offset is not scaled by density.
            canvas.drawText(getResources().getString(R.string.consumption_topup_scratch_card_validate_capture), centerX, centerY + 210, textPaint);
        }
    }
}
