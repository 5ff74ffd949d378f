/*
 * Filters each OCR frame's text blocks down to digit strings whose length fits the configured
 * bounds and reports each match, with the block's bounding rectangle, to the scanning activity;
 * when a frame yields no match it reports the string none with a null rectangle. The callback must
 * be a ScanScratchCardActivity, since every report casts it.
 */
package app.scanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.orange.omnis.topup.scan.ScanScratchCardActivity;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

public class TextDetectionProcessor implements Detector.Processor<TextBlock> {
    public ScanCallback callback;
    /**
     * A value of -1 turns off this bound; the same holds for maxLength.
     */
    public int minLength;
    public int maxLength;

    public TextDetectionProcessor(Context appContext, int minLength, int maxLength, ScanCallback callBack) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.callback = callBack;
    }

    private static final String TAG = "GmsOcrDetectorProcessor";

    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        Log.v(TAG, "receiveDetections" + detections);
        boolean resultFound = false;
        SparseArray<TextBlock> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); ++i) {
            TextBlock item = items.valueAt(i);
            if (item != null && item.getValue() != null) {
                String rawText = item.getValue();
                // Clean recognized text
                String textToLog = rawText.replaceAll("[^0-9]", "");
                // All non-digits are dropped, e.g. 1234-5678 90 becomes 1234567890, ten digits,
                // which passes minLength 8 and maxLength 16.
                String digitsOnly = textToLog.replaceAll("[^\\d]", "");
                Log.v(TAG, "textGetDigit result : " + digitsOnly);
                // check size
                if (!TextUtils.isEmpty(digitsOnly) &&
                        (this.minLength == -1 || digitsOnly.length() >= this.minLength) &&
                        (this.maxLength == -1 ||digitsOnly.length() <= this.maxLength)) {
                    // Several blocks in one frame can each match, giving one callback per matching
                    // block.
                    resultFound = true;
                    Log.d("Processor", "Text detected! " + digitsOnly);
                    if (this.callback != null) {
                        // Bounding box of the block's corner points (TextBlock computes and caches the corners)
                        Point[] cornerPoints = item.getCornerPoints();
                        // Starting at the extreme ints lets the first point set every bound;
                        // corners (10,20), (110,22), (108,60), (8,58) give left 8, top 20, right
                        // 110, bottom 60.
                        int rectTop = Integer.MAX_VALUE;
                        int rectBottom = Integer.MIN_VALUE;
                        int rectLeft = Integer.MAX_VALUE;
                        int rectRight = Integer.MIN_VALUE;
                        for (Point point : cornerPoints) {
                            rectLeft = Math.min(rectLeft, point.x);
                            rectRight = Math.max(rectRight, point.x);
                            rectTop = Math.min(rectTop, point.y);
                            rectBottom = Math.max(rectBottom, point.y);
                        }
                        Rect cornersBoundRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                        ((ScanScratchCardActivity) this.callback).updateCaptureState(digitsOnly, cornersBoundRect);
                    }
                }
            }
        }
        // A frame with no matching block, including one with no blocks at all, sends none.
        if (!resultFound && callback != null) {
            ((ScanScratchCardActivity) this.callback).updateCaptureState("none", null);
        }
    }

    // Detector.Processor: the processor holds nothing to free.
    @Override
    public void release() {
    }
}
