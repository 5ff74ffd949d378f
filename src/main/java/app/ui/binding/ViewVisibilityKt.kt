/*
 * Static binding helpers that show or hide a view and set its height or its start and top margins
 * in pixels.
 */
@file:JvmName("ViewVisibilityKt")
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import e.b.b.t.view.mirrorIfRtl

fun setVisible(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes up no space in the layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisibleAnimated(view: View, visible: Boolean) {
    if (visible) {
        // A false value does nothing here.
        view.mirrorIfRtl()
    }
}

fun setHeight(view: View, height: Float) {
    val layoutParam = view.layoutParams
    // The fraction is truncated, so 12.7 gives a height of 12 pixels.
    layoutParam.height = height.toInt()
    view.layoutParams = layoutParam
}

fun setMarginStart(view: View, start: Float) {
    // Throws ClassCastException if the parent's layout params carry no margins.
    val layoutParam = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParam.marginStart = start.toInt()
    // The params are assigned back so that the view requests a new layout.
    view.layoutParams = layoutParam
}

fun setMarginTop(view: View, top: Float) {
    val layoutParam = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParam.topMargin = top.toInt()
    view.layoutParams = layoutParam
}
