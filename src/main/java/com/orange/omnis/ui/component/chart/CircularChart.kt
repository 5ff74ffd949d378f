package com.orange.omnis.ui.component.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.orange.myorange.ocd.R
import kotlin.math.min

/**
 * Draws each positive graph value as an arc of the same stroke width, sized in proportion to the sum of all values.
 */
class CircularChart(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    private val strokeWidth: Float = resources.getDimension(R.dimen.graph_stroke_width)
    private val paint: Paint = Paint()
        .apply {
            isAntiAlias = true
            strokeWidth = this@CircularChart.strokeWidth
            strokeCap = Paint.Cap.BUTT
            style = Paint.Style.STROKE
            shader = null
        }
    private val arcBounds = RectF()
    private var total: Double = 0.0

    /**
     * Pairs of the value to chart and its arc color, so two entries with the same value keep an
     * arc each.
     */
    var graphValues: List<Pair<Double, Int>> = listOf()
        set(value) {
            field = value
            // An empty list gives a total of 0, but then no arc is drawn, so onDraw never divides
            // by it.
            total = value.sumOf { it.first } // Sum of all values (doubles) of the list
            invalidate() // View needs to be redrawn
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The chart fills the top-left square whose side is the shorter of width and height.
        val size: Float = min(width, height).toFloat()
        // Offset corrections -> the width / stroke thickness should be included in the width / height measures of the view
        arcBounds.set(
            strokeWidth / 2,
            strokeWidth / 2,
            (size - strokeWidth) + strokeWidth / 2,
            (size - strokeWidth) + strokeWidth / 2
        )
        // Canvas#drawArc method takes angle 0 to be at 3 o'clock
        var startAngle = 270f // Initial start position = 270 => 12 o'clock

        graphValues
            .filter { it.first > 0 }
            .forEach {
                paint.color = it.second
                val percent = (it.first / total * 100).toFloat()
                // Example with values 1 and 3: the second is 75 %, so 270° plus 1 is drawn.
                val sweepAngle = ((percent * 360) / 100) + 1 // 1 extra degree so that adjacent arcs overlap
                canvas?.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
                // A single value at 100 % gives 360 % 360 = 0, leaving the start angle unchanged.
                startAngle += (sweepAngle - 1) % 360 // Next arc starts where this one ends, without the extra degree
            }
    }
}
