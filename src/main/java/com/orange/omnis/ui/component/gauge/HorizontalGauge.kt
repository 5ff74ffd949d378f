/*
 * Draws a horizontal track line at the view's vertical middle, then a progress line over it from
 * the start side, extending to a share of the width given by gaugeProgressPercent. The init block
 * reads the unlimited flag from XML and sets the stroke thickness before the view is mirrored in
 * right-to-left layouts. Because unlimited has no storage of its own, it exists only as
 * gaugeProgressPercent being 100. onMeasure falls back to default dimensions unless the parent
 * sets or caps the size.
 */
package com.orange.omnis.ui.component.gauge

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import e.b.b.t.view.mirrorIfRtl
import app.ui.gauge.GaugeView
import com.orange.myorange.ocd.R
import kotlin.math.min

/**
 * It is a horizontal gauge that fills from start side to end side of the view.
 */
class HorizontalGauge(
    context: Context, attrs: AttributeSet?,
) : GaugeView(context, attrs, 0, 0) {

    init {
        attrs?.let { constructorAttrs ->
            context
                .obtainStyledAttributes(constructorAttrs, R.styleable.HorizontalGauge, 0, 0)
                .apply {
                    // Setting false here changes nothing, so the progress keeps whatever value it
                    // already had.
                    unlimited = getBoolean(R.styleable.HorizontalGauge_hgAUnlimited, false)
                }
                .also { it.recycle() }
        }
        strokeThickness = resources.getDimension(R.dimen.horizontal_gauge_stroke_thickness)

        // Mirrored in right-to-left layouts
        mirrorIfRtl()
    }

    /**
     * Setting true forces the progress to 100. Setting false leaves it as it is, so a gauge
     * already at 100 still reads as unlimited.
     */
    private var unlimited: Boolean
        get() = gaugeProgressPercent == 100
        set(value) {
            if (value) gaugeProgressPercent = 100
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // super.onDraw has already run, so only this class's lines are skipped for invisible
        // views.
        if (visibility != View.VISIBLE) {
            return
        }

        val strokeStartPointX = 0f
        val strokeEndPointX = width.toFloat()

        // Integer division comes before the conversion, so a height of 25 gives a middle of 12,
        // not 12.5.
        val middleHeight = (height / 2).toFloat()

        paint.setStrokeWidth(strokeThickness)
        paint.color = strokeColor
        canvas?.drawLine(strokeStartPointX, middleHeight, strokeEndPointX, middleHeight, paint)

        if (gaugeProgressPercent > 0) {
            val progressLength = strokeEndPointX - strokeStartPointX
            paint.color = progressColor
            var progressEndPoint =
                strokeStartPointX + (progressLength * gaugeProgressPercent / 100.0).toFloat()
            // Example: width 200 and 1% give 2 px; with a thickness of 8, 2 is less than 4, so the
            // end becomes -1.
            if (progressEndPoint - strokeStartPointX < strokeThickness / 2) {
                progressEndPoint = strokeStartPointX - 1 // Shorter than half the stroke: end before the start
            } else if (gaugeProgressPercent in 1..99) {
                progressEndPoint += strokeThickness / 4 // extend by a quarter of the stroke thickness
            }
            canvas?.drawLine(strokeStartPointX, middleHeight, progressEndPoint, middleHeight, paint)
        }
    }

    /**
     * AT_MOST caps the default at the parent's limit (a default of 200 under a 150 limit gives
     * 150). EXACTLY takes the given size, and any other mode keeps the default.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Default measures
        var desiredWidth: Int = resources.getDimension(R.dimen.horizontal_gauge_default_width).toInt()
        var desiredHeight: Int = resources.getDimension(R.dimen.horizontal_gauge_default_height).toInt()

        // Variables to store width and height
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Set Desired Width
        desiredWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }

        // Set desired Height
        desiredHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }

        // Measure width and height
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Passing false does not clear a progress of 100.
     */
    fun setGaugeUnlimited(unlimited: Boolean) {
        this.unlimited = unlimited
    }
}
