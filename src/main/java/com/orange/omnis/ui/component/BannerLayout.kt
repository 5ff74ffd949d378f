/*
 * Shows a banner with a title, an illustration and a button that is hidden while its text is
 * blank. XML attributes and the public setters only store values in fields and then call
 * updateView, which rewrites every child from those fields, so the setters can run in any order.
 * The click listener is the exception and goes straight to the button.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.orange.myorange.ocd.R
import app.ui.binding2.BannerComponentBinding
import app.ui.base.inflateBinding
import e.b.b.t.view.mirrorIfRtl

/**
 * Banner view with title, illustration and optional button
 */
class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
    )
: ConstraintLayout(context, attrs) {

    /**
     * Inflated lazily and attached to this layout; calling setOnButtonClickListener before any
     * update also triggers inflation.
     */
    private val binding by lazy {
        inflateBinding(
            BannerComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }
    private var titleText: String? = null
    private var buttonText: String? = null
    private var buttonContentDescription: String? = null
    private var illustrationDrawable: Drawable? = null

    /**
     * Without attributes the children keep their inflated state until a setter is called.
     */
    init {
        attrs?.also {
            val attributes = context.obtainStyledAttributes(it, R.styleable.BannerLayout, 0, 0)
            titleText = attributes.getString(R.styleable.BannerLayout_blDTitle)
            buttonText = attributes.getString(R.styleable.BannerLayout_blBButtonText)
            buttonContentDescription = attributes.getString(R.styleable.BannerLayout_blAButtonContentDescription)
            illustrationDrawable = attributes.getDrawable(R.styleable.BannerLayout_blCIllustration)
            updateView()
            attributes.recycle()
        }
    }

    private fun updateView() = with(binding) {
        with(tvBannerTitle) {
            text = titleText
            // The margins are changed on the view's existing layout params object in place.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val titleBottomPadding = resources.getDimension(R.dimen.spacing_xxxs).toInt()
            // With no button shown, the title's bottom margin copies its top margin; with a button
            // it shrinks to the smallest spacing.
            val newBottomPadding = if (buttonText.isNullOrBlank()) layoutParams.topMargin else titleBottomPadding
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, newBottomPadding)
        }

        btBanner.text = buttonText
        btBanner.contentDescription = buttonContentDescription

        // Null, empty and blank text all hide the button.
        btBanner.visibility = if (buttonText.isNullOrBlank()) View.GONE else View.VISIBLE

        with(ivBannerIllustration) {
            setImageDrawable(illustrationDrawable)
            mirrorIfRtl()
        }
    }

    fun setButtonText(text: String) {
        this.buttonText = text
        updateView()
    }

    fun setButtonContentDescription(text: String) {
        this.buttonContentDescription = text
        updateView()
    }

    fun setTitleText(text: String) {
        this.titleText = text
        updateView()
    }

    fun setIllusDrawable(drawable: Drawable?) = setIllustrationDrawable(drawable)

    /**
     * Resolves the resource id through the context and delegates to the Drawable overload.
     */
    fun setIllustrationDrawable(@DrawableRes drawableRes: Int) {
        setIllustrationDrawable(context.getDrawable(drawableRes))
    }

    fun setIllustrationDrawable(drawable: Drawable?) {
        illustrationDrawable = drawable
        updateView()
    }

    /**
     * The listener is set directly on the button, so it stays in place across updateView calls,
     * even while the button is hidden.
     */
    fun setOnButtonClickListener(onClickListener: OnClickListener) {
        binding.btBanner.setOnClickListener(onClickListener)
    }
}
