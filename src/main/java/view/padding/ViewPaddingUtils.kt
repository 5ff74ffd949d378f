package view.padding

import android.view.View
import app.ui.base.getStatusBarHeight

fun View.addTopPadding(paddingTop: Float) {
    val statusBarHeight = context.getStatusBarHeight()
    // Replaces any existing top padding; the fractional part of paddingTop is dropped.
    val newPaddingTop = statusBarHeight + paddingTop.toInt()
    setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom)
}
