package com.orange.omnis.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.SkeletonBinding
import app.ui.base.inflateBinding

/**
 * Layout to wrap other views.
 * While visibility is VISIBLE, the layout shows wrapped views and animation.
 * When visibility is GONE or INVISIBLE the layout hides the wrapped views and stops animation.
 */
class SkeletonLayout(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0, 0) {

    private val bindingLazy: Lazy<SkeletonBinding> = lazy {
        inflateBinding(
            SkeletonBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }
    private val binding: SkeletonBinding get() = bindingLazy.value

    override fun onFinishInflate() {
        super.onFinishInflate()
        val views = mutableListOf<View>()
        // Children are copied out first because detaching empties the child list.
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            views.add(i, child)
        }
        // binding is first read after this detach, so only the views declared inside this layout
        // are moved into the container.
        detachAllViewsFromParent()
        views.forEach { view -> binding.lSkeletonContainer.addView(view) }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only VISIBLE starts the shimmer; INVISIBLE and GONE both take the other branch.
        if (visibility == View.VISIBLE) {
            binding.lSkeletonShimmer.startShimmer()
        } else {
            binding.lSkeletonShimmer.stopShimmer()
        }
    }
}
