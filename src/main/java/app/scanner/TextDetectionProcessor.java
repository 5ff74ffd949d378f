package app.scanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.orange.omnis.topup.scan.ScanScratchCardActivity;

import e.j.a.c.i.m.h;

public class TextDetectionProcessor implements e.j.a.c.o.b.b_2<e.j.a.c.o.e.a> {
    public ScanCallback callback;
    /**
     * A bound of -1 turns off that side of the length check on the digit string.
     */
    public int minLength;
    public int maxLength;

    public TextDetectionProcessor(Context appContext, int minLength, int maxLength, ScanCallback callBack) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.callback = callBack;
    }

    private static final String TAG = "GmsOcrDetectorProcessor";

    /**
     * Each item whose text, stripped to digits, is non-empty and within the length bounds is
     * reported on its own, with its cached bounding Rect. If none qualifies, one "none" update
     * with a null Rect follows the loop. Example: with minLength 12 and maxLength 16, the text
     * "1234 5678-9012" gives "123456789012", twelve digits, which is accepted.
     */
    public void a(e.j.a.c.o.b.a<e.j.a.c.o.e.a> detections) {
        Log.v(TAG, "receiveDetections" + detections);
        boolean resultFound = false;
        SparseArray<e.j.a.c.o.e.a> items = detections.a;
        for (int i = 0; i < items.size(); ++i) {
            e.j.a.c.o.e.a item = items.valueAt(i);
            if (item != null && item.a() != null) {
                String rawText = item.a();
                // Clean recognized text
                String textToLog = rawText.replaceAll("[^0-9]", "");
                String digitsOnly = textToLog.replaceAll("[^\\d]", "");
                Log.v(TAG, "textGetDigit result : " + digitsOnly);
                // check size
                if (!TextUtils.isEmpty(digitsOnly) &&
                        (this.minLength == -1 || digitsOnly.length() >= this.minLength) &&
                        (this.maxLength == -1 ||digitsOnly.length() <= this.maxLength)) {
                    resultFound = true;
                    Log.d("Processor", "Text detected! " + digitsOnly);
                    if (this.callback != null) {
                        // Compute and cache the block's corner points and bounding box
                        if (item.c == null) {
                            if (item.b == null) {
                                if (item.a.length != 0) {
                                    int lineIndex = 0;
                                    int maxY = Integer.MIN_VALUE;
                                    int minX = Integer.MAX_VALUE;
                                    int minY = Integer.MAX_VALUE;
                                    int maxX = Integer.MIN_VALUE;
                                    h[] lines;
                                    // Each line's origin is moved into the first line's frame. It
                                    // is translated by minus the first box's origin, then rotated
                                    // by minus that box's e_4 angle, given in degrees. Adding c
                                    // and d then gives an axis-aligned rectangle in that frame.
                                    // The (int) casts truncate toward zero, so points can shift by
                                    // one pixel.
                                    while (true) {
                                        lines = item.a;
                                        if (lineIndex >= lines.length) {
                                            break;
                                        }
                                        e.j.a.c.i.m.b lineBox = lines[lineIndex].b;
                                        e.j.a.c.i.m.b firstBox = lines[0].b;
                                        int offsetX = -firstBox.a_4;
                                        int offsetY = -firstBox.b;
                                        double sin = Math.sin(Math.toRadians(firstBox.e_4));
                                        double cos = Math.cos(Math.toRadians(firstBox.e_4));
                                        Point[] linePoints = new Point[4];
                                        linePoints[0] = new Point(lineBox.a_4, lineBox.b);
                                        linePoints[0].offset(offsetX, offsetY);
                                        double xCos = linePoints[0].x * cos;
                                        int rotatedX = (int) (linePoints[0].y * sin + xCos);
                                        double negatedXSin = -linePoints[0].x * sin;
                                        int rotatedY = (int) (linePoints[0].y * cos + negatedXSin);
                                        linePoints[0].x = rotatedX;
                                        linePoints[0].y = rotatedY;
                                        linePoints[1] = new Point(lineBox.c + rotatedX, rotatedY);
                                        linePoints[2] = new Point(lineBox.c + rotatedX, lineBox.d + rotatedY);
                                        linePoints[3] = new Point(rotatedX, rotatedY + lineBox.d);
                                        for (int pointIndex = 0; pointIndex < 4; pointIndex++) {
                                            Point point = linePoints[pointIndex];
                                            minX = Math.min(minX, point.x);
                                            maxX = Math.max(maxX, point.x);
                                            minY = Math.min(minY, point.y);
                                            maxY = Math.max(maxY, point.y);
                                        }
                                        lineIndex++;
                                    }
                                    e.j.a.c.i.m.b firstBox = lines[0].b;
                                    int left = firstBox.a_4;
                                    int top = firstBox.b;
                                    double sin = Math.sin(Math.toRadians(firstBox.e_4));
                                    double cos = Math.cos(Math.toRadians(firstBox.e_4));
                                    // The union rectangle is rotated back by the same angle and
                                    // shifted by the first origin. Example: angle 0, a first line
                                    // at (100,50) and a second at (100,80), both with c 40 and d
                                    // 20. The local union (0,0) to (40,50) maps back to corners
                                    // (100,50) to (140,100).
                                    Point[] corners = {new Point(minX, minY), new Point(maxX, minY), new Point(maxX, maxY),
                                            new Point(minX, maxY)};
                                    for (int corner = 0; corner < 4; corner++) {
                                        int x = (int) (corners[corner].x * cos - corners[corner].y * sin);
                                        double xSin = corners[corner].x * sin;
                                        int y = (int) (corners[corner].y * cos + xSin);
                                        corners[corner].x = x;
                                        corners[corner].y = y;
                                        corners[corner].offset(left, top);
                                    }
                                    item.b = corners;
                                } else {
                                    // A block with no lines gets an empty array rather than null,
                                    // so this branch is not entered again for it.
                                    item.b = new Point[0];
                                }
                            }
                            Point[] cornerPoints = item.b;
                            int rectTop = Integer.MAX_VALUE;
                            int rectBottom = Integer.MIN_VALUE;
                            int rectLeft = Integer.MAX_VALUE;
                            int rectRight = Integer.MIN_VALUE;
                            // With an empty corner array this loop never runs. The Rect then keeps
                            // left and top at Integer.MAX_VALUE and right and bottom at
                            // Integer.MIN_VALUE.
                            for (Point point : cornerPoints) {
                                rectLeft = Math.min(rectLeft, point.x);
                                rectRight = Math.max(rectRight, point.x);
                                rectTop = Math.min(rectTop, point.y);
                                rectBottom = Math.max(rectBottom, point.y);
                            }
                            item.c = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                        }
                        Rect cornersBoundRect = item.c;
                        ((ScanScratchCardActivity) this.callback).updateCaptureState(digitsOnly, cornersBoundRect);
                    }
                }
            }
        }
        if (!resultFound && callback != null) {
            ((ScanScratchCardActivity) this.callback).updateCaptureState("none", null);
        }
    }
}
