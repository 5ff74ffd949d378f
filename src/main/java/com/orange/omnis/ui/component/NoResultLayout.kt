/*
 * Shows an empty-state screen with a title, a message and either a static image or an animation.
 * Values come from styled attributes at construction or from the setters and are kept in fields.
 * Every change funnels into updateViews, which rebuilds all child views from those fields at once.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import app.ui.binding2.NoResultBinding
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R

class NoResultLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val bindingLazy: Lazy<NoResultBinding> = lazy {
        inflateBinding(
            NoResultBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }
    private val binding: NoResultBinding get() = bindingLazy.value

    /**
     * Backing state for updateViews. Each setter writes here only when the new value differs, so
     * repeated identical calls skip the view refresh.
     */
    private var title: String? = null

    private var message: String? = null

    private var image: Drawable? = null

    /**
     * 0 means no custom animation, and updateViews treats only values above 0 as a resource id.
     */
    @RawRes
    private var animationRes: Int = 0

    init {
        attrs?.also {
            val array = context.obtainStyledAttributes(it, R.styleable.NoResultLayout, 0, 0)
            title = array.getString(R.styleable.NoResultLayout_nrlDTitle)
            message = array.getString(R.styleable.NoResultLayout_nrlCMessage)
            image = array.getDrawable(R.styleable.NoResultLayout_nrlBImage)
            // A missing animation attribute yields 0, which later selects either the image or the
            // default animation.
            animationRes = array.getResourceId(R.styleable.NoResultLayout_nrlAAnimation, 0)
            updateViews()
            array.recycle()
        }
    }

    fun setNoResultTitle(title: String) {
        if (this.title != title) {
            this.title = title
            updateViews()
        }
    }

    fun setNoResultMessage(message: String) {
        if (this.message != message) {
            this.message = message
            updateViews()
        }
    }

    fun setNoResultImage(image: Drawable?) {
        if (this.image != image) {
            this.image = image
            updateViews()
        }
    }

    fun setNoResultAnimation(@RawRes animationRes: Int) {
        if (this.animationRes != animationRes) {
            this.animationRes = animationRes
            updateViews()
        }
    }

    private fun updateViews() {
        // A null title shows as empty text and the view is hidden, and the next line applies the
        // same rule to the message.
        binding.tvNoResultTitle.apply { text = title.orEmpty(); visibility = if (title?.isNotBlank() ?: false) View.VISIBLE else View.GONE }
        binding.tvNoResultMessage.apply { text = message.orEmpty(); visibility = if (message?.isNotBlank() ?: false) View.VISIBLE else View.GONE }
        // An animation takes precedence over the image; without either, the default animation is shown
        val drawable = if (animationRes <= 0) image else null
        binding.ivNoResultImage.setImageDrawable(drawable)
        // Any running animation is cancelled before the view is hidden or given a new resource.
        binding.vNoResultAnimation.cancelAnimation()
        // Example: with no animation and a non-null image, drawable is the image, so the animation
        // view is GONE. With no animation and no image, drawable is null, so empty_animation
        // plays.
        val hasAnimation = animationRes > 0 || drawable == null
        binding.vNoResultAnimation.visibility = if (hasAnimation) View.VISIBLE else View.GONE
        if (hasAnimation) {
            val resId = if (animationRes > 0) animationRes else R.raw.empty_animation
            binding.vNoResultAnimation.setAnimation(resId)
        }
    }

}
