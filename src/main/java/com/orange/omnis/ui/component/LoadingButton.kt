/*
 * A Material button with a loading state, in which its label, icons and clicks are hidden and a
 * spinner turns in its center. Setting loading to true saves the current text colors and compound
 * drawables, replaces them with transparent ones of the same size, and detaches the click
 * listener. Setting it back to false restores the saved values and reattaches the listener kept by
 * setOnClickListener. While loading, onDraw draws the rotating drawable and schedules the next
 * frame, so the spin stops as soon as loading turns false.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.orange.myorange.ocd.R
import app.ui.components.actionresult.TransparentDrawableProvider

class LoadingButton @JvmOverloads constructor(
    context: Context, set: AttributeSet?
) : MaterialButton(context, set, 0) {
    private val transparentColor = ContextCompat.getColor(context, R.color.transparent)

    var loading = false
        set(value) {
            // Assigning the same value again does nothing, so the saved originals are never
            // overwritten with the loading values.
            if (value != field) {
                field = value

                // update text color
                originalTextColors
                    ?.takeUnless { value }
                    ?.let {
                        setTextColor(it)
                        originalTextColors = null
                    }
                    ?: run {
                        if (value && originalTextColors == null) {
                            originalTextColors = textColors
                            setTextColor(transparentColor)
                        }
                    }

                // update compound drawables
                originalCompoundDrawables
                    ?.takeUnless { value }
                    ?.let {
                        setCompoundDrawablesWithIntrinsicBounds(
                            it.getOrNull(0), it.getOrNull(1), it.getOrNull(2), it.getOrNull(3)
                        )
                        originalCompoundDrawables = null
                    }
                    ?: run {
                        if (value && originalCompoundDrawables == null) {
                            originalCompoundDrawables = compoundDrawables.asList()
                            // Each present icon is swapped for a transparent drawable with the
                            // same intrinsic bounds, so the measured layout stays the same. Empty
                            // slots stay null.
                            val loadingDrawables =
                                compoundDrawables.asList().mapIndexed { index: Int, drawable: Drawable? ->
                                    drawable?.let {
                                        loadingCompoundDrawables[index].apply {
                                            setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                                        }
                                    }
                                }
                            setCompoundDrawables(
                                loadingDrawables.getOrNull(0), loadingDrawables.getOrNull(1),
                                loadingDrawables.getOrNull(2), loadingDrawables.getOrNull(3)
                            )
                        }
                    }

                // Calls super to bypass the override below, which would otherwise replace the
                // stored listener with null.
                super.setOnClickListener(if (value) null else clickListener)
                isClickable = !value
                invalidate()
            }
        }

    /**
     * Four entries, one per compound-drawable slot (left, top, right, bottom), each produced by
     * TransparentDrawableProvider.
     */
    private val loadingCompoundDrawables: List<Drawable> =
        generateSequence(TransparentDrawableProvider(context)).take(4).toList()
    private var originalCompoundDrawables: List<Drawable?>? = null
    private var originalTextColors: ColorStateList? = null
    private var clickListener: OnClickListener? = null

    /**
     * RotateDrawable maps levels 0 to 10000 onto its rotation range, which by default is one full
     * turn.
     */
    private val loadingDrawable: Drawable = RotateDrawable().apply {
        drawable = context.getDrawable(R.drawable.shape_loading)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    private val loadingAnimation: Animation = AlphaAnimation(0f, 1f).apply {
        repeatMode = Animation.RESTART
        repeatCount = Animation.INFINITE
        duration = 1000L
        interpolator = LinearInterpolator()
        // Timing starts at the first getTransformation call made from onDraw.
        startTime = Animation.START_ON_FIRST_FRAME.toLong()
    }

    private val transformation = Transformation()

    init {
        set?.let {
            val typedArray = context.obtainStyledAttributes(
                set,
                R.styleable.LoadingButton,
                0,
                0
            )

            // Runs after every property declared above has been initialized, so the loading setter
            // can use the transparent drawable list and the saved-value fields.
            loading = typedArray.getBoolean(R.styleable.LoadingButton_lbALoading, false)
            loadingDrawable.setTint(typedArray.getColor(R.styleable.LoadingButton_lbBLoadingColor, ContextCompat.getColor(context, R.color.white)))

            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (canvas != null && loading) {
            canvas.save()
            // Centers the spinner. For a 200 px wide button and a 48 px drawable, x = (200 - 48) /
            // 2f = 76f.
            canvas.translate(
                (this.width - loadingDrawable.intrinsicWidth) / 2.toFloat(),
                (this.height - loadingDrawable.intrinsicHeight) / 2.toFloat()
            )
            loadingDrawable.draw(canvas)
            canvas.restore()

            loadingAnimation.getTransformation(drawingTime, transformation)
            // Alpha runs from 0 to 1 every 1000 ms, so the level runs from 0 to 10000. At 250 ms,
            // alpha 0.25 gives level 2500, a quarter turn of 90 degrees.
            loadingDrawable.level = (transformation.alpha * 10000).toInt()

            // The next frame is requested only while loading, so the loop ends on the first draw
            // after loading turns false.
            postInvalidateOnAnimation()
        }
    }

    /**
     * Takes a color resource id, unlike the XML attribute, which takes a color value.
     */
    fun setLoadingTintColor(colorRes: Int) {
        loadingDrawable.setTint(ContextCompat.getColor(context, colorRes))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Kept so the loading setter can reattach it. While loading, no listener is attached and
        // the button is not clickable.
        clickListener = l
        super.setOnClickListener(if(loading) null else l)
        isClickable = !loading
    }
}
