/*
 * Scales an ImageView's drawable so it covers the view's padded content area, keeping its aspect
 * ratio, and can shift it so its bottom-right corner lines up with the content area. The result is
 * set as the view's image matrix, so it only shows if the view uses matrix scaling.
 */
package app.ui.binding;

import android.graphics.Matrix;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CropScaleRunnable implements Runnable {
    public final boolean $applyTranslation;
    public final ImageView $this_crop;

    public CropScaleRunnable(ImageView imageView, boolean applyTranslation) {
        this.$this_crop = imageView;
        this.$applyTranslation = applyTranslation;
    }

    @Override
    public final void run() {
        ImageView imageView = this.$this_crop;
        boolean applyTranslation = this.$applyTranslation;
        Intrinsics.checkNotNullParameter(imageView, "$this_crop");
        // Width and height exclude padding, so the fit is computed against the content area only.
        float width = (float) ((imageView.getWidth() - imageView.getPaddingLeft()) - imageView.getPaddingRight());
        float height = (float) ((imageView.getHeight() - imageView.getPaddingTop()) - imageView.getPaddingBottom());
        int intrinsicWidth = imageView.getDrawable().getIntrinsicWidth();
        int intrinsicHeight = imageView.getDrawable().getIntrinsicHeight();
        float drawableWidth = (float) intrinsicWidth;
        float scale = width / drawableWidth;
        float drawableHeight = (float) intrinsicHeight;
        float heightScale = height / drawableHeight;
        // Use the larger scale so the drawable covers the whole view
        if (scale < heightScale) {
            scale = heightScale;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (applyTranslation) {
            // With the example above the shift is (200-200, 100-200) = (0, -100), moving the image
            // up so its bottom edge meets the bottom of the content area.
            matrix.postTranslate(width - (drawableWidth * scale), height - (drawableHeight * scale));
        }
        imageView.setImageMatrix(matrix);
    }
}
