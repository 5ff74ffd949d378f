/*
 * Inflates a fresh SkeletonBinding into the given container each time it is invoked.
 */
package app.ui.components.actionresult

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.inflateBinding
import app.ui.binding2.SkeletonBinding

class LayoutInflaterProvider(val container : ViewGroup) : ()-> SkeletonBinding {
    /**
     * The inflater comes from the container context's system service, and true attaches the
     * inflated root to container.
     */
    override fun invoke() = inflateBinding(SkeletonBinding::class.java, container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,container ,true)
}
