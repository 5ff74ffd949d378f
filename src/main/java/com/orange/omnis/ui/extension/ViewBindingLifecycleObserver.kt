package com.orange.omnis.ui.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import e.b.b.t.view.ViewBindingProperty

/**
 * Clears the binding held by [delegate] when the lifecycle owner is destroyed.
 */
class ViewBindingLifecycleObserver(private val delegate: ViewBindingProperty<*>) : DefaultLifecycleObserver {
    /**
     * Clearing the binding here keeps no views referenced past the owner's lifetime.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
