/*
 * Shows a loading indicator with an optional message. The message comes from the LoadingLayout
 * styled attribute at construction or from setLoadingMessage, and fadeIn and fadeOut pass opposite
 * scale ranges to scaleView on the square animation view.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.LoadingComponentBinding
import app.ui.base.inflateBinding
import e.b.b.t.view.scaleView
import com.orange.myorange.ocd.R

class LoadingLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated on first access through binding, so with a null attrs the child views appear only
     * once a method touches binding.
     */
    private val bindingLazy: Lazy<LoadingComponentBinding> = lazy {
        inflateBinding(
            LoadingComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }
    private val binding: LoadingComponentBinding get() = bindingLazy.value

    private var loadingMessage: String? = null

    init {
        // With no attributes the message stays null and the text view keeps its inflated text.
        attrs?.also { attributeSet ->
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.LoadingLayout, 0, 0)
            loadingMessage = array.getString(R.styleable.LoadingLayout_llALoadingMessage)
            binding.tvLoading.text = loadingMessage
            array.recycle()
        }
    }

    /**
     * The listener is optional here, but fadeOut needs it passed explicitly, even as null.
     */
    fun fadeIn(listener: Animation.AnimationListener? = null) {
        binding.loadingSquareAnimation.scaleView(0.0f, 1.0f,
            listener
        )
    }

    fun fadeOut(listener: Animation.AnimationListener?) {
        binding.loadingSquareAnimation.scaleView(1.0f, 0.0f,
            listener
        )
    }

    fun setLoadingMessage(message: String) {
        this.loadingMessage = message
        binding.tvLoading.text = this.loadingMessage
    }
}
