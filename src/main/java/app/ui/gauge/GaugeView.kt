/*
 * Base view for gauges, holding a progress percentage clamped to 0–100, a stroke thickness, and
 * stroke and progress colours. These values come from the Gauge styleable attributes when attrs
 * are given, and otherwise from resource defaults. The init block copies the stroke colour and
 * thickness into the shared paint. ProgressAnimation moves a gauge's percentage from a start value
 * to an end value on each animation frame and redraws it.
 */
package app.ui.gauge

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import app.ui.base.ThemeAttrs
import com.orange.myorange.ocd.R

abstract class GaugeView(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int)

    : View(context, attrs, defStyle, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    var gaugeProgressPercent = 0
        set(value) {
            // Clamps the input, so 130 becomes 100 and -5 becomes 0.
            field = Math.max(Math.min(value, 100), 0)
        }

    var strokeThickness = resources.getDimension(R.dimen.gauge_stroke_default_thickness)
        set

    val paint = Paint()
    val rect = RectF()

    var strokeColor = androidx.core.content.ContextCompat.getColor(context, R.color.supporting_blue_tint_light)
    var progressColor = androidx.core.content.ContextCompat.getColor(context, R.color.empty_gauge)

    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, ThemeAttrs.Gauge, 0, 0)
                    .apply {
                        // Attribute values override the defaults set by the field initializers,
                        // and recycle releases the typed array afterwards.
                        strokeThickness = getDimension(R.styleable.Gauge_gaEStrokeThickness,
                                resources.getDimension(R.dimen.gauge_stroke_default_thickness))
                        strokeColor = getColor(R.styleable.Gauge_gaDStrokeColor, androidx.core.content.ContextCompat.getColor(context, R.color.supporting_blue_tint_light))
                        progressColor = getColor(R.styleable.Gauge_gaBProgressColor, androidx.core.content.ContextCompat.getColor(context, R.color.empty_gauge))
                        // Assigning through the setter clamps the attribute value to the 0–100
                        // range as well.
                        gaugeProgressPercent = getInteger(R.styleable.Gauge_gaCProgressPercent, 0)
                    }.recycle()
        }

        // The paint is configured only here, so later changes to strokeColor or strokeThickness do
        // not reach it.
        with(paint) {
            color = strokeColor
            isAntiAlias = true
            strokeWidth = strokeThickness
            strokeCap = Paint.Cap.BUTT
            style = Paint.Style.STROKE
            shader = null
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Requests a redraw whenever visibility changes.
        invalidate()
    }


    inner class ProgressAnimation(val gauge: GaugeView,var startProgress: Int, val endProgress: Int) : Animation() {

        public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Interpolates linearly, so start 20 and end 80 at time 0.5 gives 50; toInt truncates
            // the result, and the setter then clamps it.
            val target = startProgress + (endProgress - startProgress) * interpolatedTime
            gauge.gaugeProgressPercent = target.toInt()
            gauge.invalidate()
        }
    }

}
