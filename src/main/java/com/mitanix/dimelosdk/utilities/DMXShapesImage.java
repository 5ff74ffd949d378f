package com.mitanix.dimelosdk.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The chat's card image: drawn with rounded top corners, as the card it heads.
 */
public class DMXShapesImage extends AppCompatImageView {
    private final Path clip = new Path();
    private final float radius;

    public DMXShapesImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    /** The shape drawn behind the image (its frame). */
    public void setShapeDrawable(android.graphics.drawable.Drawable shape) {
        setBackground(shape);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
