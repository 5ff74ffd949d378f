/*
 * Shows one icon inside a frame, with an optional rounded background and an optional tint. The
 * settings come from XML attributes at inflation or from the setters. Each setter stores its value
 * and then calls updateViews, which reapplies the drawable, tint and background from all the
 * fields at once. Because of this, the setters can be called in any order.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.orange.myorange.ocd.R
import app.ui.binding2.IconComponentBinding
import app.ui.base.inflateBinding

class IconLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Created on first access. With null attrs, no child view exists until a setter runs.
     */
    private val binding: IconComponentBinding by lazy {
        inflateBinding(
            IconComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    private var applyTint = true
    /**
     * The default tint, also used when the XML tint attribute is absent.
     */
    private var iconTint: Int = ContextCompat.getColor(context, R.color.icon)
    private var iconDrawable: Drawable? = null
    private var withBackground: Boolean = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.IconLayout,
                0,
                0
            )

            iconDrawable = typedArray.getDrawable(R.styleable.IconLayout_ilBIcon)
            withBackground = typedArray.getBoolean(R.styleable.IconLayout_ilDWithBackground, false)
            applyTint = typedArray.getBoolean(R.styleable.IconLayout_ilAApplyTint, true)
            iconTint = typedArray.getColor(R.styleable.IconLayout_ilCIconTint, ContextCompat.getColor(context, R.color.icon))
            // Recycled before updateViews, which only reads the fields copied out above.
            typedArray.recycle()

            updateViews()
        }
    }

    private fun updateViews() {
        binding.apply {
            this.ivIcon.setImageDrawable(iconDrawable)
            if(applyTint)
                // SRC_IN paints the tint over the icon's opaque pixels only, so the icon keeps its
                // shape while its own colors are replaced.
                this.ivIcon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
            else
                this.ivIcon.clearColorFilter()
            this.lIcon.background =
                if(withBackground) ContextCompat.getDrawable(context, R.drawable.shape_round_corner_rect) else null
            // The background tint is set even while the background is null, so it takes effect as
            // soon as setWithBackground(true) adds the rounded shape.
            this.lIcon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_background))
        }
    }

    fun setApplyTint(applyTint: Boolean){
        this.applyTint = applyTint

        updateViews()
    }

    /**
     * Takes a drawable resource id. The other overload takes a drawable or null, and passing null
     * clears the icon.
     */
    fun setIconDrawable(iconDrawableRes: Int) {
        iconDrawable = ContextCompat.getDrawable(context, iconDrawableRes)

        updateViews()
    }

    fun setIconDrawable(iconDrawable: Drawable?) {
        this.iconDrawable = iconDrawable

        updateViews()
    }

    fun setIconTint(iconTint: Int) {
        this.iconTint = iconTint

        updateViews()
    }

    fun setWithBackground(withBackground: Boolean) {
        this.withBackground = withBackground

        updateViews()
    }
}
